/*
 * Holds one scenario record that Jackson fills from JSON, mapping Portuguese keys to properties
 * and ignoring keys it does not know. It also lets the record pass between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * and Android rebuilds instances through CREATOR. The properties are open so a subclass can
 * override them.
 */
package br.com.quanono.fullarm.mobile.modelo

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
open class Scenario (
        @JsonProperty("id") open var id: Int = 0,
        @JsonProperty("descricao") open var description: String = "",
        @JsonProperty("ativo") open var isActive: Boolean = false,
        @JsonProperty("tipo_evento") open var eventType: Int = 0,
        @JsonProperty("id_painel_virtual") open var virtualPanelId: Int = 0,
        @JsonProperty("desc_painel_virtual") open var virtualPanelDescription: String = "",
        @JsonProperty("sem_acoes") open var withoutActions: Boolean = false
) : Parcelable {
    /**
     * The reads must follow the write order: id, description, active flag, event type, panel id,
     * panel description, no-actions flag. A null string becomes "".
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString() ?: "",
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readString() ?: "",
            source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(description)
            // Booleans are stored as 1 or 0, and the constructor treats any nonzero value as true.
            writeInt((if (isActive) 1 else 0))
            writeInt(eventType)
            writeInt(virtualPanelId)
            writeString(virtualPanelDescription)
            writeInt((if (withoutActions) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scenario> = object : Parcelable.Creator<Scenario> {
            override fun createFromParcel(source: Parcel): Scenario = Scenario(source)
            override fun newArray(size: Int): Array<Scenario?> = arrayOfNulls(size)
        }
    }
}
