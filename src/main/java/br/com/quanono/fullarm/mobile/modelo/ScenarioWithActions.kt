/*
 * Extends Scenario with an optional list of action triggers under the "acoes" key. It overrides
 * every inherited property so that the data class's equals, hashCode and copy include them. The
 * Parcel layout puts an action block before the scenario fields. The block holds a presence flag
 * (0 for null, 1 otherwise), then a count, then each ActionTriggerModel, written by its own
 * writeToParcel and read back by ActionTriggerModel.CREATOR.
 */
package br.com.quanono.fullarm.mobile.modelo

import android.os.Parcel
import android.os.Parcelable

import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel

import com.fasterxml.jackson.annotation.JsonProperty

data class ScenarioWithActions(

        @JsonProperty("acoes") var actions: List<ActionTriggerModel>? = emptyList(),
        @JsonProperty("id") override var id: Int = 0,
        @JsonProperty("descricao") override var description: String = "",
        @JsonProperty("ativo") override var isActive: Boolean = false,
        @JsonProperty("tipo_evento") override var eventType: Int = 0,
        @JsonProperty("id_painel_virtual") override var virtualPanelId: Int = 0,
        @JsonProperty("desc_painel_virtual") override var virtualPanelDescription: String = "",
        @JsonProperty("sem_acoes") override var withoutActions: Boolean = false
) : Scenario(), Parcelable {
    /**
     * Example: a list of 2 actions writes 1, 2 and then two action records. A null list writes
     * only 0 and reads back as null. An empty list writes 1, 0 and reads back as an empty
     * ArrayList.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else ArrayList<ActionTriggerModel>().apply { repeat(source.readInt()) { add(ActionTriggerModel.CREATOR.createFromParcel(source)) } },
            source.readInt(),
            source.readString() ?: "",
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readString() ?: "",
            source.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The property is copied to a local so the null check can smart-cast the mutable var.
            val actionList = actions
            if (actionList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Each action must read exactly what it wrote, or every later field is misaligned.
                dest.writeInt(actionList.size)
                for (model in actionList) {
                    model.writeToParcel(dest, flags)
                }
            }
            // The scenario fields follow the action block in Scenario's order.
            dest.writeInt(id)
            dest.writeString(description)
            dest.writeInt((if (isActive) 1 else 0))
            dest.writeInt(eventType)
            dest.writeInt(virtualPanelId)
            dest.writeString(virtualPanelDescription)
            dest.writeInt((if (withoutActions) 1 else 0))
        }
    }

    companion object {
        /**
         * This separate CREATOR makes unparceling yield a ScenarioWithActions that keeps its
         * action list.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ScenarioWithActions> = object : Parcelable.Creator<ScenarioWithActions> {
            override fun createFromParcel(source: Parcel): ScenarioWithActions = ScenarioWithActions(source)
            override fun newArray(size: Int): Array<ScenarioWithActions?> = arrayOfNulls(size)
        }
    }
}
