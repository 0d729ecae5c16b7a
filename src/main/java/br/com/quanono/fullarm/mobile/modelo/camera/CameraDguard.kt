/*
 * Holds a camera record with description, link and login fields, mapped from JSON with unknown
 * keys ignored and passed between Android components as a Parcelable. Every field is a non-null
 * String or Int with an empty or zero default.
 */
package br.com.quanono.fullarm.mobile.modelo.camera

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class CameraDguard() : Parcelable {

    var descricao: String = ""
    var id: Int = 0
    var imagem_link: String = ""
    var login: String = ""
    var senha: String = ""
    var thumb: String = ""
    var url: String = ""
    var video_link: String = ""

    /**
     * Reads descricao, then id, then imagem_link, login, senha, thumb, url and video_link, which
     * is the order writeToParcel uses. Wrapping each read in a template turns a null into the text
     * "null", so the fields stay non-null.
     */
    constructor(source: Parcel) : this() {
        descricao = "${source.readString()}"
        id = source.readInt()
        imagem_link = "${source.readString()}"
        login = "${source.readString()}"
        senha = "${source.readString()}"
        thumb = "${source.readString()}"
        url = "${source.readString()}"
        video_link = "${source.readString()}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descricao)
        parcel.writeInt(id)
        parcel.writeString(imagem_link)
        parcel.writeString(login)
        parcel.writeString(senha)
        parcel.writeString(thumb)
        parcel.writeString(url)
        parcel.writeString(video_link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraDguard> {
        override fun createFromParcel(parcel: Parcel): CameraDguard {
            return CameraDguard(parcel)
        }

        override fun newArray(size: Int): Array<CameraDguard?> {
            return arrayOfNulls(size)
        }
    }
}
