package br.com.quanono.fullarm.mobile.modelo.configuracao

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The sound chosen for each notification category, by raw sound name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Som {
    var arme: String = ""
    var desarme: String = ""
    var alarme: String = ""
    var panico_emergencia: String = ""
    var ronda: String = ""
    var problemas_falhas: String = ""
    var abertura_fechamento_portao: String = ""
    var outros: String = ""
}
