/*
 * Represents a header entry in an image list, flagged by header = true. Only that flag crosses a
 * Parcel, as one byte. mensagem is a val fixed at its empty default, so unparcelled instances
 * carry it unchanged.
 */
package br.com.quanono.fullarm.mobile.modelo.imagens

import android.os.Parcel
import android.os.Parcelable

class HeaderImagens() : ImagemResponse, Parcelable {
    val mensagem = ""
    override var header: Boolean = true

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        header = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (header) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderImagens> {
        override fun createFromParcel(parcel: Parcel): HeaderImagens {
            return HeaderImagens(parcel)
        }

        override fun newArray(size: Int): Array<HeaderImagens?> {
            return arrayOfNulls(size)
        }
    }
}
