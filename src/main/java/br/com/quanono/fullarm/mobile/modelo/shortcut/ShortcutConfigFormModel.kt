package br.com.quanono.fullarm.mobile.modelo.shortcut

import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A saved shortcut as the form loads it for editing (GET v2/sistema/trigger/atalho/{id}), with
 * the keys the form sends back when saving.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ShortcutConfigFormModel {
    @JsonProperty("icone")
    var icon: Icon? = null

    @JsonProperty("acoes")
    var actions: List<ActionTriggerModel> = listOf()

    var cameras: List<Camera> = listOf()

    @JsonProperty("logins_compartilhados")
    var sharedUsers: List<Usuario> = listOf()

    @JsonProperty("habilitado_como_widget")
    var isEnabledAsWidget: Boolean = false
}
