/*
 * One history entry read by Jackson, with images, location and pre-alarm clips, that can also
 * travel in a Bundle or Intent as a Parcelable. writeToParcel and the Parcel constructor must use
 * the same field order.
 */
package br.com.quanono.fullarm.mobile.modelo.historico

import android.os.Parcel
import android.os.Parcelable

import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Historico() : Serializable, Parcelable {

    var id: Long? = null
    var tipo: Int = 0

    var data: String = ""

    var mensagem: String = ""

    var header: Boolean = false

    var imagens: List<Imagem> = listOf()
    var localizacao: Localizacao? = null

    var pre_alarme: List<PreAlarme> = listOf()

    /**
     * Reads id, header, mensagem, tipo, data and imagens in exactly the order writeToParcel writes
     * them, and any mismatch shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        // writeValue keeps a null id, which reads back as null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        header = parcel.readByte() != 0.toByte()
        mensagem = "${parcel.readString()}"
        tipo = parcel.readInt()
        data = "${parcel.readString()}"
        // A missing list becomes empty, so imagens is never null.
        imagens = parcel.createTypedArrayList(Imagem.CREATOR) ?: listOf()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)  {
        parcel.writeValue(id)
        parcel.writeByte(if (header) 1 else 0)
        parcel.writeString("${mensagem}")
        parcel.writeInt(tipo)
        parcel.writeString("${data}")
        parcel.writeTypedList(imagens)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Historico> {
        override fun createFromParcel(parcel: Parcel): Historico {
            return Historico(parcel)
        }

        override fun newArray(size: Int): Array<Historico?> {
            return arrayOfNulls(size)
        }
    }

}
