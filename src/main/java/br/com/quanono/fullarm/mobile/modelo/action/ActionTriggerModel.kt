/*
 * Holds one action trigger read from JSON, where Portuguese snake_case keys map to these
 * properties and unknown keys are ignored. It also travels between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must keep the same field order:
 * description, deviceId with a presence flag, commandType, then peripheralType with a presence
 * flag.
 */
package br.com.quanono.fullarm.mobile.modelo.action

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class ActionTriggerModel(
        @JsonProperty("desc_dispositivo")
        var deviceDescription: String = "",
        @JsonProperty("id_dispositivo")
        var deviceId: Int? = null,
        @JsonProperty("tipo_comando")
        var commandType: Int = 0,
        @JsonProperty("tipo_periferico")
        var peripheralType: Int? = null
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order, and a 0 flag means null with no value following; for
     * example [desc, 1, 42, 5, 0] yields deviceId 42, commandType 5 and peripheralType null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Compares all four fields and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other !is ActionTriggerModel -> false
            other.peripheralType != peripheralType -> false
            other.commandType != commandType -> false
            other.deviceDescription != deviceDescription -> false
            other.deviceId != deviceId -> false
            else -> true
        }
    }

    /**
     * Uses the same four fields as equals with multiplier 31, and a null id or type hashes as 0,
     * but equals still tells null from 0.
     */
    override fun hashCode(): Int {
        var result = deviceDescription.hashCode()
        result = 31 * result + (deviceId ?: 0)
        result = 31 * result + commandType
        result = 31 * result + (peripheralType ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceDescription)
        // Writes a presence flag first so the reader knows whether a value int follows.
        if (deviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceId!!)
        }
        parcel.writeInt(commandType)
        if (peripheralType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(peripheralType!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionTriggerModel> {
        override fun createFromParcel(parcel: Parcel): ActionTriggerModel {
            return ActionTriggerModel(parcel)
        }

        override fun newArray(size: Int): Array<ActionTriggerModel?> {
            return arrayOfNulls(size)
        }
    }
}
