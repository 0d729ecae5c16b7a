/*
 * Models a switch device as an open Interrupter that Jackson fills while skipping unknown JSON
 * fields; isActive reports ligado, isConnected reports conectado, and the commands address the
 * device through idDispositivo.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
open class Sonoff : Interrupter(), HasCamera, Device {
    var conectado: Boolean = false
    var ligado: Boolean = false
    override var possui_camera: Boolean = false
    var tipo_acionar: Int = 0
    override var tipo_periferico: Int? = null
    /**
     * Integer.MIN_VALUE marks a device whose id has not been set yet.
     */
    override var id: Int = Integer.MIN_VALUE
    override var descricao: String = ""
    var fabricante: String = ""
    override var cameras: List<Camera>? = listOf()
    override var icon: String = "default"

    override fun isConnected() = conectado
    override fun id() = id
    override fun description() = descricao
    override fun isActive() = ligado
    /**
     * Turning off sends command 48 with no tipo_periferico, while turning on sends 47 with
     * tipo_periferico 4; both read the id through id(), which a subclass can override.
     */
    override fun deactivateCommand() = EnviarComando(48, idDispositivo = id())
    override fun activateCommand() = EnviarComando(47, idDispositivo = id(), tipo_periferico = 4)
    override fun type() = tipo_acionar
    override fun toString() = descricao
    override fun hasCamera() = possui_camera
}
