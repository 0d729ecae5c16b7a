package br.com.quanono.fullarm.mobile.modelo

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A command sent to a panel or a device and its progress, as the command endpoints answer it and
 * the .../comando/{id} MQTT messages update it. status follows constantes/Comando.kt: up to 2 in
 * progress, 3 done, above 3 an error whose details (e.g. open sectors "3,7") are in mensagem.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Comando : Serializable {
    var id: Int? = null
    var id_painel: Int? = null
    /** The command code that was sent, e.g. 1 arm, 2 disarm, 4 arm stay. */
    var tipo: Int = 0
    var status: Int? = null
    var mensagem: String = ""

    /** Kept on this device only: the sectors inhibited when the command was sent. */
    @JsonIgnore
    var setoresInibidos: ArrayList<Int>? = null
}
