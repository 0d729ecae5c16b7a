/*
 * Device describing an event request. JsonProperty maps the English property names to the JSON
 * keys, and the defaults are type 1 and five seconds.
 */
package br.com.quanono.fullarm.mobile.modelo.event

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device

import com.fasterxml.jackson.annotation.JsonProperty

class EventRequestDevice : Device {
    override var tipo_periferico: Int? = 9
    override var id: Int = -1
    override var descricao: String = ""

    @JsonProperty("tipo_solicitacao_evento")
    var eventRequestType: Int = 1

    @JsonProperty("tempo_execucao")
    var executionTimeoutSeconds: Int = 5
}
