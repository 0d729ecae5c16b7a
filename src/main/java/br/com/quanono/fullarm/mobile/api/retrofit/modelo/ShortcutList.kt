/*
 * Splits shortcuts into shared ones and the user's own, read from atalhos_compartilhados and
 * meus_atalhos. Missing lists default to empty instead of null.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.modelo

import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ShortcutList(
    @JsonProperty("atalhos_compartilhados")
    var shared: List<ShortcutListModel> = emptyList(),

    @JsonProperty("meus_atalhos")
    var mine: List<ShortcutListModel> = emptyList()
)
