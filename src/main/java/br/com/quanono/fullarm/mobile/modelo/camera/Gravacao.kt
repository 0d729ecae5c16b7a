/*
 * Pairs a minuto string with a filename, read from JSON with unknown keys ignored and parceled as
 * two strings.
 */
package br.com.quanono.fullarm.mobile.modelo.camera

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Gravacao() : Parcelable {

    var minuto: String = ""
    var filename: String = ""

    /**
     * Reads minuto and then filename, matching writeToParcel. A null read becomes the text "null".
     */
    constructor(source: Parcel) : this() {
        minuto = "${source.readString()}"
        filename = "${source.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minuto)
        parcel.writeString(filename)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild Gravacao objects from a parcel. newArray returns an
     * array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<Gravacao> {
        override fun createFromParcel(parcel: Parcel): Gravacao {
            return Gravacao(parcel)
        }

        override fun newArray(size: Int): Array<Gravacao?> {
            return arrayOfNulls(size)
        }
    }
}
