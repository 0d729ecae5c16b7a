/*
 * Integer codes for signaling-client and WebRTC errors and disconnects. The shown values skip 2
 * and 3.
 */
package br.com.quanono.fullarm.mobile.constantes

object WebRTC {
    const val SIGNALING_CLIENT_RECEIVED_ERROR_STATUS = 1
    const val SIGNALING_CLIENT_DISCONNECTED = 4
    const val SIGNALING_CLIENT_GENERIC_ERROR = 5
    const val WEBRTC_GENERIC_ERROR = 6
    const val WEBRTC_DISCONNECT = 7
    const val WEBRTC_FAILURE = 8
}
