package br.com.quanono.fullarm.mobile.modelo.shortcut

import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A shortcut of the user: as the widget list receives it (GET v1/login/sistema/atalho) and as
 * the shortcut form builds it for saving, where the lists become the form fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Shortcut {
    var id: Int = 0

    @JsonProperty("descricao")
    var description: String = ""

    /** Icon name, e.g. "ic_key". */
    @JsonProperty("icone")
    var icon: String = ""

    /** Colour name, e.g. "dark". */
    @JsonProperty("cor")
    var color: String = ""

    @JsonProperty("id_sistema")
    var systemId: Int = 0

    @JsonProperty("habilitado_como_widget")
    var enabledAsWidget: Boolean = false

    @JsonIgnore
    var sharedUsers: List<Usuario> = listOf()

    @JsonIgnore
    var actions: List<ActionTriggerModel> = listOf()

    @JsonIgnore
    var cameras: List<Camera> = listOf()

    /** The web client reads the flag under this name; the form writes enabledAsWidget. */
    val isEnabledAsWidget: Boolean
        @JsonIgnore get() = enabledAsWidget
}
