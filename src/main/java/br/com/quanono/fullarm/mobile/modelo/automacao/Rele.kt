/*
 * Models a relay as an Interrupter that Device and HasCamera code can query: the status and
 * identity methods return its JSON-backed fields, and the two command methods build EnviarComando
 * requests from the current id.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonProperty

class Rele : Interrupter(), HasCamera, Device {

    /**
     * Maps the JSON key conectado onto connected, which isConnected returns.
     */
    @JsonProperty("conectado")
    var connected: Boolean = false
    var numero: Int = 0
    override var possui_camera: Boolean = false
    var status: Boolean = false
    var tipo_acionar: Int = 0
    /**
     * Stays Integer.MIN_VALUE until the payload supplies an id, so a command built before then
     * carries that value as idRele.
     */
    override var id: Int = Integer.MIN_VALUE
    override var descricao: String = ""
    /**
     * Defaults to 6, the same peripheral type both relay commands send.
     */
    override var tipo_periferico: Int? = 6
    override var cameras: List<Camera>? = listOf()
    override var icon: String = "default"

    override fun isConnected() = connected
    override fun id() = id
    override fun description() = descricao
    override fun isActive() = status
    /**
     * Both commands use tipo_periferico 6 and carry this relay's id as idRele: 5 turns it on, 6
     * turns it off.
     */
    override fun deactivateCommand() = EnviarComando(6, idRele = id, tipo_periferico = 6)
    override fun activateCommand() = EnviarComando(5, idRele = id, tipo_periferico = 6)
    override fun type() = tipo_acionar
    override fun toString() = descricao
    override fun hasCamera() = possui_camera
}
