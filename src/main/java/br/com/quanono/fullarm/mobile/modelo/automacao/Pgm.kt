/*
 * Programmable output model read from JSON, with unknown keys ignored, that uses Interrupter for
 * toggling. Activation sends command 5 and deactivation sends 6, each with peripheral type 3 and
 * this id as idPgm. status drives isActive, so a true status makes switchStateCommand return
 * command 6.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Pgm : Interrupter(), Device, HasCamera {
    var numero: Int = 0
    override var id: Int = Int.MIN_VALUE
    override var descricao: String = ""
    var status: Boolean = false
    var conectado: Boolean = false
    var tipo_acionar: Int = 0
    /**
     * Commands send peripheral type 3 no matter what this field holds.
     */
    override var tipo_periferico: Int? = null

    override var possui_camera = false
    override var cameras: List<Camera>? = emptyList()
    override var icon: String? = "default"

    override fun hasCamera() = possui_camera

    override fun description() = descricao

    override fun activateCommand(): EnviarComando {
        return EnviarComando(5, idPgm = id, tipo_periferico = 3)
    }

    override fun deactivateCommand(): EnviarComando {
        return EnviarComando(6, idPgm = id, tipo_periferico = 3)
    }

    override fun id() = id

    override fun toString() = descricao

    override fun isActive() = status

    override fun type() = tipo_acionar

    /**
     * Reports connected whatever the conectado field holds.
     */
    override fun isConnected() = true
}
