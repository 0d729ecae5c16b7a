/*
 * Holds one shortcut as read from JSON with Portuguese keys and passed between Android components
 * as a Parcelable; unknown JSON keys are ignored.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.model

import android.os.Parcelable
import br.com.quanono.fullarm.mobile.modelo.shortcut.Icon
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class ShortcutListModel (
    @JsonProperty("id") var id: Int = -1,
    @JsonProperty("descricao") var description: String = "",
    @JsonProperty("icone") var icon: Icon? = null,
    @JsonProperty("sem_acoes") var hasNoAction: Boolean
) : Parcelable
