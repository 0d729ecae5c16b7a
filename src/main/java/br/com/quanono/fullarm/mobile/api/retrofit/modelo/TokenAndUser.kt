package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.modelo.login.Token
import br.com.quanono.fullarm.mobile.modelo.login.User
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Body of the code confirmation and of the token refresh: both parts stay null when absent, and
 * the callers save only the parts that came.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TokenAndUser(
    var token: Token? = null,
    var user: User? = null
)
