/*
 * Models a curtain motor by its opening percentage: three checks classify porcentagemAbertura, and
 * the open, close and stop methods build EnviarComando requests with tipo_periferico 8 for this
 * id. viewExpandida keeps whether the item's view is expanded.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.modelo.HasCamera
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class SonoffDualR3Cortina : PeripheralDevice(), Device, HasCamera {

    var conectado: Boolean = false
    /**
     * Reads the JSON key porcentagem_abertura; 0 means closed and 100 means open.
     */
    @JsonProperty("porcentagem_abertura")
    var porcentagemAbertura: Int = 0
    override var possui_camera: Boolean = false
    var sentidoMotor: Int = 0
    override var tipo_periferico: Int? = null
    /**
     * Defaults to Int.MAX_VALUE, unlike the MIN_VALUE default used by the relay and switch models.
     */
    override var id: Int = Int.MAX_VALUE
    override var descricao: String = ""

    override var cameras: List<Camera>? = listOf()

    var viewExpandida: ExpandedState = ExpandedState.CLOSED

    override fun isConnected() = conectado

    override fun hasCamera() = possui_camera

    override fun toString() = descricao

    override fun description() = descricao

    /**
     * Any value other than exactly 0 or 100 counts as partial, so 40 gives true, and so would a
     * value outside 0 to 100.
     */
    fun ehParcialmenteAberta() = !ehFechada() && !ehAberta()

    fun ehAberta() = porcentagemAbertura == 100

    fun ehFechada() = porcentagemAbertura == 0

    /**
     * Commands 61, 62 and 63 open, close and stop the curtain respectively.
     */
    fun comandoAbrir() = EnviarComando(comando = 61, idDispositivo = id, tipo_periferico = 8)

    fun comandoFechar() = EnviarComando(comando = 62, idDispositivo = id, tipo_periferico = 8)

    fun comandoParar() = EnviarComando(comando = 63, idDispositivo = id, tipo_periferico = 8)

    enum class ExpandedState {
        OPENED, CLOSED
    }
}
