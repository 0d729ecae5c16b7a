package br.com.quanono.fullarm.mobile.modelo.historico

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PreAlarme {

    var id: Int = 0

    var filename: String = ""

    var thumb: String = ""

    var data: String = ""

    /**
     * Read from the JSON field abrir_link_externo. It stays false when that field is absent.
     */
    @JsonProperty("abrir_link_externo")
    var openExternalLink: Boolean = false
}
