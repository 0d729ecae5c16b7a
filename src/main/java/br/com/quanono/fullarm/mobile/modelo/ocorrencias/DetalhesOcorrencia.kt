/*
 * Holds the details of one occurrence, which Jackson fills from snake_case JSON keys while
 * ignoring unknown ones. Missing keys leave the defaults: false, 0, empty strings and versao 1.
 * The three tipo codes default to null, so callers can tell an absent code from a zero.
 */
package br.com.quanono.fullarm.mobile.modelo.ocorrencias

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class DetalhesOcorrencia {
    @JsonProperty(value = "abrir_link_externo")
    var abrirLinkExterno: Boolean = false
    @JsonProperty(value = "status_ocorrencia")
    var statusOcorrencia: Int = 0
    @JsonProperty(value = "tipo_evento")
    var tipoEvento: Int? = null
    @JsonProperty(value = "tipo_log")
    var tipoLog: Int? = null
    @JsonProperty(value = "tipo_midia")
    var tipoMidia: Int? = null
    @JsonProperty(value = "mensagem")
    var mensagem: String = ""
    @JsonProperty(value = "data")
    var data: String = ""
    @JsonProperty(value = "autor")
    var autor: String = ""
    @JsonProperty(value = "url_midia")
    var urlMidia: String = ""
    @JsonProperty(value = "versao")
    var versao: Int = 1
}
