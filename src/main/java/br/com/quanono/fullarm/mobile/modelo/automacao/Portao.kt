/*
 * A serializable gate model that Jackson fills from JSON while ignoring unknown fields; aberto
 * holds its open state and toString returns descricao for display.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Portao : Device, HasCamera, Serializable {
    var aberto: Boolean = false
    override var id: Int = 0
    var id_sistema_portao: Int = 0
    override var possui_camera: Boolean = false
    override var tipo_periferico: Int? = null
    override var descricao: String = ""
    var dispositivo: String = ""
    /**
     * Starts as an empty list but is nullable, so readers must still handle null if the payload
     * sets it.
     */
    override var cameras: List<Camera>? = listOf()

    override fun toString() = descricao

}
