package br.com.quanono.fullarm.mobile.ui.player.webrtc.signaling

import br.com.quanono.fullarm.mobile.modelo.camera.ConnectionCameraWebRTC
import com.fasterxml.jackson.databind.ObjectMapper
import java.security.InvalidParameterException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Exchanges the WebRTC offer and answer with a camera's signalling server. The server is the
 * camera's conexao_webrtc.url, reached over a WebSocket authorised with
 * "Authorization: {tipo_autenticacao} {autenticacao}". The client sends the complete offer (ICE
 * candidates already gathered) as {"type":"offer","hash_camera":…,"sdp":…}; the server answers
 * {"type":"answer","sdp":…} or {"type":"error","code":…}.
 */
class SignalingClient(private val httpClient: OkHttpClient = OkHttpClient()) {

    /**
     * Receives what the signalling server says; called on OkHttp's thread.
     */
    interface SignalListener {
        fun onNewMessage(message: SignalMessage)
    }

    sealed class SignalMessage {
        /** The connection or the server failed; [code] is shown to the user. */
        class Error(val code: Int) : SignalMessage()

        /** The server closed the connection. */
        object Closed : SignalMessage()

        /** The server's answer to the offer. */
        class ReceivedNewRemoteSDP(val sdp: String) : SignalMessage()
    }

    private val mapper = ObjectMapper()
    private var listener: SignalListener? = null
    private var webSocket: WebSocket? = null
    /**
     * The current connection's listener, set before it opens and cleared before it is cancelled:
     * a cancelled connection still reports, on OkHttp's thread, and must not count by then.
     */
    @Volatile private var current: WebSocketListener? = null

    fun setListener(listener: SignalListener?) {
        this.listener = listener
    }

    /**
     * Sends the local [sdp] offer for [camera], opening a new connection to its signalling server.
     *
     * @throws InvalidParameterException when there is no offer yet or no camera connection data.
     */
    fun sendSdp(sdp: String?, camera: ConnectionCameraWebRTC?) {
        if (sdp.isNullOrEmpty() || camera == null || camera.signalingUrl.isEmpty()) {
            throw InvalidParameterException("An offer and the camera's signalling data are required")
        }

        dispose()

        val request = Request.Builder()
            .url(camera.signalingUrl)
            .header("Authorization", "${camera.authType} ${camera.auth}".trim())
            .build()

        val offer = mapper.writeValueAsString(
            mapOf("type" to "offer", "hash_camera" to camera.cameraHash, "sdp" to sdp)
        )

        val socketListener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send(offer)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (!isCurrent(this)) return
                listener?.onNewMessage(readMessage(text))
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (!isCurrent(this)) return
                listener?.onNewMessage(SignalMessage.Closed)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // A connection replaced by a new offer or disposed is cancelled, which also ends
                // here; only the current one reports.
                if (!isCurrent(this)) return
                val code = when (response?.code) {
                    401, 403 -> ERROR_AUTHENTICATION
                    else -> ERROR_CONNECTION
                }
                listener?.onNewMessage(SignalMessage.Error(code))
            }
        }
        current = socketListener
        webSocket = httpClient.newWebSocket(request, socketListener)
    }

    private fun isCurrent(socketListener: WebSocketListener) = socketListener === current

    private fun readMessage(text: String): SignalMessage {
        return try {
            val json = mapper.readTree(text)
            when (json.path("type").asText()) {
                "answer" -> {
                    val sdp = json.path("sdp").asText()
                    if (sdp.isEmpty()) SignalMessage.Error(ERROR_MESSAGE) else SignalMessage.ReceivedNewRemoteSDP(sdp)
                }
                "error" -> SignalMessage.Error(json.path("code").asInt(ERROR_SERVER))
                else -> SignalMessage.Error(ERROR_MESSAGE)
            }
        } catch (e: Exception) {
            SignalMessage.Error(ERROR_MESSAGE)
        }
    }

    /**
     * Closes the connection; it stops counting as current first, so nothing more reaches the
     * listener from it.
     */
    fun dispose() {
        current = null
        webSocket?.cancel()
        webSocket = null
    }

    companion object {
        /** The signalling server could not be reached or dropped the connection. */
        const val ERROR_CONNECTION = 1
        /** The signalling server refused the camera's credentials. */
        const val ERROR_AUTHENTICATION = 2
        /** The signalling server reported an error without a code. */
        const val ERROR_SERVER = 3
        /** The signalling server sent something that is not an answer. */
        const val ERROR_MESSAGE = 4
    }
}
