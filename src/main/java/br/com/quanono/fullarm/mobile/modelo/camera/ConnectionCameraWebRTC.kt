/*
 * Holds a camera's WebRTC connection data, with each constructor parameter bound to a JSON key by
 * @JsonProperty. It is parceled as four strings and nested inside Camera's parcel.
 */
package br.com.quanono.fullarm.mobile.modelo.camera

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class ConnectionCameraWebRTC(
    @JsonProperty(value = "autenticacao")
    val auth: String,
    @JsonProperty(value = "hash_camera")
    val cameraHash: String,
    @JsonProperty(value = "url")
    val signalingUrl: String,
    @JsonProperty(value = "tipo_autenticacao")
    val authType: String,
) : Parcelable, Serializable {

    /**
     * Reads auth, cameraHash, signalingUrl and authType in the order writeToParcel writes them. A
     * null read becomes the text "null", since every parameter is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
        "${parcel.readString()}",
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(auth)
        parcel.writeString(cameraHash)
        parcel.writeString(signalingUrl)
        parcel.writeString(authType)
    }

    /**
     * Creates an instance with all four values empty.
     */
    constructor() : this("","","","")

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConnectionCameraWebRTC> {
        override fun createFromParcel(parcel: Parcel): ConnectionCameraWebRTC {
            return ConnectionCameraWebRTC(parcel)
        }

        override fun newArray(size: Int): Array<ConnectionCameraWebRTC?> {
            return arrayOfNulls(size)
        }
    }


}
