package br.com.quanono.fullarm.mobile.modelo

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A shortcut placed on the dashboard (tipo_periferico 5): its colour and icon names, and the
 * cameras the shortcut opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AtalhoDashboard : Device {
    override var id: Int = 0
    override var descricao: String = ""
    override var tipo_periferico: Int? = 5
    var cor: String = ""
    var icone: String = ""
    var possui_camera: Boolean = false
    var cameras: List<Camera>? = listOf()

    fun possuiCamera(): Boolean = possui_camera && !cameras.isNullOrEmpty()
}
