package br.com.quanono.fullarm.mobile.modelo.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The session's OAuth token as the login endpoints send it and TokenPreferences stores it; every
 * field is null until a login or a refresh fills it. expirationTime is the date string
 * OauthApiImpl parses to decide when to refresh.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Token {
    @JsonProperty("access_token")
    var accessToken: String? = null

    @JsonProperty("expires_in")
    var expirationTime: String? = null

    @JsonProperty("token_type")
    var tokenType: String? = null

    @JsonProperty("refresh_token")
    var refreshToken: String? = null

    @JsonProperty("scope")
    var scope: String? = null
}
