package br.com.quanono.fullarm.mobile.modelo.historico

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A pre-alarm video clip: in a history event's pre_alarme list and, as modelo.PreAlarme, in the
 * pre-alarm screen's list, where header rows (header true, the day in mensagem) come between the
 * clips.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PreAlarme {

    var id: Int = 0

    var filename: String = ""

    var thumb: String = ""

    var data: String = ""

    /**
     * The clip's video address as the pre-alarm list (GET v1/sistema/{id}/prealarme) sends it; the
     * history sends it as filename.
     */
    var url_video: String = ""

    /**
     * Read from the JSON field abrir_link_externo. It stays false when that field is absent.
     */
    @JsonProperty("abrir_link_externo")
    var openExternalLink: Boolean = false

    var header: Boolean = false

    var mensagem: String = ""
}
