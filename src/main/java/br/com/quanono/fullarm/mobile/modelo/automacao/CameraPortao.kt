/*
 * Holds a gate read from JSON, with unknown keys ignored, carrying its id, description, open state
 * and attached cameras for passing through Android Parcels. The Parcel constructor reads id, open
 * flag, description and cameras in the same order writeToParcel writes them, so the two must
 * change together.
 */
package br.com.quanono.fullarm.mobile.modelo.automacao

import android.os.Parcel
import android.os.Parcelable

import br.com.quanono.fullarm.mobile.modelo.camera.Camera

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class CameraPortao() : Parcelable {
    var cameras: List<Camera> = emptyList()
    var descricao: String = ""
    var id: Int = 0
    var aberto: Boolean = false

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // The open flag is stored as a byte, and any nonzero value means open.
        aberto = parcel.readByte() != 0.toByte()
        descricao = parcel.readString().toString()
        // Rebuilds the list through Camera's creator, matching writeTypedList below.
        cameras = parcel.createTypedArrayList(Camera) as List<Camera>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeByte(if (aberto) 1 else 0)
        parcel.writeString(descricao)
        parcel.writeTypedList(cameras)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraPortao> {
        override fun createFromParcel(parcel: Parcel): CameraPortao {
            return CameraPortao(parcel)
        }

        override fun newArray(size: Int): Array<CameraPortao?> {
            return arrayOfNulls(size)
        }
    }
}
