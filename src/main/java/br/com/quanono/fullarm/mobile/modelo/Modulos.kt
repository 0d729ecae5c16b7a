package br.com.quanono.fullarm.mobile.modelo

import android.view.Menu
import br.com.quanono.fullarm.mobile.R
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The modules the monitoring centre enabled for a system (GET v3/sistema/{id}/modulos). The
 * screens show or hide what each module gives; a module missing from the answer counts as off.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Modulos {

    @JsonProperty("sistema_bloqueado")
    var sistemaBloqueado: Modulo = Modulo()

    var panico: Modulo = Modulo()

    @JsonProperty("entrada_assistida")
    var entradaAssistida: Modulo = Modulo()

    @JsonProperty("automacao")
    var atomacao: Modulo = Modulo()

    var rastreados: Modulo = Modulo()

    @JsonProperty("disparo_acidental")
    var disparoAcidental: Modulo = Modulo()

    var ftalk: Modulo = Modulo()

    var video: ModuloVideo = ModuloVideo()

    @JsonProperty("editar_dashboard")
    var editarDashboard: Modulo = Modulo()

    fun videoAtivo(): Boolean = video.isAtivo

    fun verificaPermissaoEditaDashboard(): Boolean = editarDashboard.isAtivo

    /**
     * Shows the drawer entries of the active modules and hides the others; entries no module
     * governs are left as they are.
     */
    fun ativaModulosNoMenuLateral(menu: Menu) {
        menu.findItem(R.id.automacao_fragment)?.isVisible = atomacao.isAtivo
        menu.findItem(R.id.cameras_fragment)?.isVisible = videoAtivo()
        menu.findItem(R.id.rastreados_fragment)?.isVisible = rastreados.isAtivo
    }

    /** One module of the system: on or off. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    open class Modulo {
        @JsonProperty("ativo")
        var isAtivo: Boolean = false
    }

    /** The video module; tipo_video picks the camera source: "1" D-Guard, "2" HLS. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ModuloVideo : Modulo() {
        var tipo_video: String? = null
    }
}
