package br.com.quanono.fullarm.mobile.modelo.configuracao

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Which push notifications a login receives for a system: all of them (permissao_total_push) or
 * the categories switched on one by one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PermissaoPush {
    var permissao_total_push: Boolean = false
    var arme: Boolean = false
    var desarme: Boolean = false
    var alarme: Boolean = false
    var panico_emergencia: Boolean = false
    var problemas_falhas: Boolean = false
    var abertura_fechamento_portao: Boolean = false
    var ronda: Boolean = false
    var outros: Boolean = false
}
