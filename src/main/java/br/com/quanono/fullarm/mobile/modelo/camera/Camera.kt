/*
 * Holds one camera as Jackson maps it from JSON, skipping unknown keys, and carries it between
 * Android components as a Parcelable or through Java serialization. The parcel constructor has to
 * read the fields in exactly the order writeToParcel writes them. That includes the nested WebRTC
 * connection, which is written last.
 */
package br.com.quanono.fullarm.mobile.modelo.camera

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Camera() : Parcelable, Serializable {

    var id: Int = 0
    var descricao: String = ""
    var hls: String? = null
    var thumb: String? = null
    var online: Boolean = false
    var modelo: Int = 0
    var tem_gravacao: Boolean = false
    var id_gravacao: Int = 0
    var rtsp: Boolean = false
    var webrtc: Boolean = false

    /**
     * The JSON key conexao_webrtc is bound to this property.
     */
    @JsonProperty(value = "conexao_webrtc")
    var webRTCConnection: ConnectionCameraWebRTC? = null

    /**
     * Reads the fields in write order: id, hls, thumb, online, modelo, tem_gravacao, descricao,
     * id_gravacao, rtsp, webrtc, then the connection. Moving a field on only one side shifts every
     * value after it. Booleans travel as bytes, and any nonzero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        hls = parcel.readString()
        thumb = parcel.readString()
        online = parcel.readByte() != 0.toByte()
        modelo = parcel.readInt()
        tem_gravacao = parcel.readByte() != 0.toByte()
        // The string template turns a null read into the text "null", so descricao is never null.
        descricao = "${parcel.readString()}"
        id_gravacao = parcel.readInt()
        rtsp = parcel.readByte() != 0.toByte()
        webrtc = parcel.readByte() != 0.toByte()
        // Android 13 (TIRAMISU) and later have the type-checked overload, while older versions
        // only have the deprecated one. Both use the connection class's loader to find its
        // CREATOR.
        webRTCConnection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                ConnectionCameraWebRTC::class.java.classLoader,
                ConnectionCameraWebRTC::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            parcel.readParcelable(ConnectionCameraWebRTC::class.java.classLoader)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(hls)
        parcel.writeString(thumb)
        parcel.writeByte(if (online) 1 else 0)
        parcel.writeInt(modelo)
        parcel.writeByte(if (tem_gravacao) 1 else 0)
        parcel.writeString(descricao)
        parcel.writeInt(id_gravacao)
        parcel.writeByte(if (rtsp) 1 else 0)
        parcel.writeByte(if (webrtc) 1 else 0)
        // A null connection is written as null and comes back as null in the parcel constructor.
        parcel.writeParcelable(webRTCConnection, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            return Camera(parcel)
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }
}
