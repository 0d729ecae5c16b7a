package br.com.quanono.fullarm.mobile.modelo

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The event the monitoring centre opened for a help request (POST v1/eventos/fullarm); its ids
 * open the request's chat.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Evento {
    var id_monitoramento: Int = 0
    var id_conversa: String = ""
    var id_origem: Int = 0
}
