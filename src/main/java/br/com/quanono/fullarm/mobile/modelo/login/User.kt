package br.com.quanono.fullarm.mobile.modelo.login

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The logged-in user (not modelo.Usuario, a user of a monitored system), as the login answers it
 * and UserPreferences stores it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class User {
    var id: Int = 0
    var nome: String? = null
    var permissao: Int = 0
    var idioma: String? = null
}
