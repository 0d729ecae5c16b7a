/*
 * Switchable device model that combines Interrupter toggling with Device and HasCamera fields.
 * Activation sends command 47 and deactivation sends 48, both with peripheral type 7 and this id
 * as the device id. isActive reads ligado, so switchStateCommand sends 48 while ligado is true.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera

class Ewelink : Interrupter(), Device, HasCamera {
    /**
     * Int.MIN_VALUE marks an id that was never set.
     */
    override var id: Int = Int.MIN_VALUE
    override var descricao: String = ""
    var conectado: Boolean = false
    var tipo_acionar: Int = 2
    override var tipo_periferico: Int? = 7

    var ligado: Boolean = false
    var fabricante: String = ""

    override var possui_camera = false
    override var cameras: List<Camera>? = emptyList()
    /**
     * "default" does not start with "http", so iconSource resolves it as Local("default").
     */
    override var icon: String? = "default"

    override fun isConnected() = conectado

    override fun hasCamera() = possui_camera

    override fun description() = descricao

    override fun activateCommand(): EnviarComando {
        return EnviarComando(47, tipo_periferico = 7, idDispositivo = id())
    }

    override fun deactivateCommand(): EnviarComando {
        return EnviarComando(48, tipo_periferico = 7, idDispositivo = id())
    }

    override fun id() = id

    override fun toString() = descricao

    override fun isActive() = ligado

    override fun type() = tipo_acionar
}
