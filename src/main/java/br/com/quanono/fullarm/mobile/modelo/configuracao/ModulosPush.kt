package br.com.quanono.fullarm.mobile.modelo.configuracao

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Whether the login may edit its own push notifications (editar_meu) and other users'
 * (editar_todos).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ModulosPush {
    var editar_meu: Boolean = false
    var editar_todos: Boolean = false
}
