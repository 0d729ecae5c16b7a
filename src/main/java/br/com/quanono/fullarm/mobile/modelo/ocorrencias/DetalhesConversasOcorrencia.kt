package br.com.quanono.fullarm.mobile.modelo.ocorrencias

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The chat an occurrence has with the monitoring centre; without idConversa there is no chat
 * to open.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class DetalhesConversasOcorrencia {
    @JsonProperty("id_conversa")
    var idConversa: String? = null

    @JsonProperty("id_ftalk")
    var idFtalk: Int = 0

    @JsonProperty("id_monitoramento")
    var idMonitoramento: Int? = null
}
