/*
 * Holds one image entry with its name, date text, version and id, which Jackson fills while
 * ignoring unknown keys. The entry can travel through a Parcel or through Java serialization. The
 * Parcel constructor reads id, nome, data and versao in exactly the order writeToParcel writes
 * them. header is never parcelled, so it stays false after unparcelling.
 */
package br.com.quanono.fullarm.mobile.modelo.imagens

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Imagem() : Parcelable, Serializable, ImagemResponse {
    override var header: Boolean = false
    var nome = ""
    var data = ""
    var versao = 2
    var id = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        // A null string read from the Parcel becomes the text "null" through toString, not an
        // empty string.
        nome = parcel.readString().toString()
        data = parcel.readString().toString()
        versao = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nome)
        parcel.writeString(data)
        parcel.writeInt(versao)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Imagem> {
        override fun createFromParcel(parcel: Parcel): Imagem {
            return Imagem(parcel)
        }

        override fun newArray(size: Int): Array<Imagem?> {
            return arrayOfNulls(size)
        }
    }
}
