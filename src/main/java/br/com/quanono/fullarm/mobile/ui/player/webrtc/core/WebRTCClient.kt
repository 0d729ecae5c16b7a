/*
 * Owns one PeerConnection that offers to receive video and adds no local tracks. createOffer
 * builds the connection lazily and sets the local description, which starts ICE gathering. When
 * gathering completes, PeerConnectionObserver raises SendOffer, and the full SDP is then available
 * from getLocalDescription. The answer goes to setRemoteSdp, which reports success to the same
 * listener, and getVideoTrack then returns the remote track. restart and dispose tear the
 * connection down, and the factory and EGL context outlive it.
 */
package br.com.quanono.fullarm.mobile.ui.player.webrtc.core

import android.app.Application
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.MediaStreamTrack
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

class WebRTCClient(
    private val application: Application,
    private val peerConnectionObserver: PeerConnectionObserver
) {

    /**
     * The factory is built once and reused across restarts. Only peerConnection is replaced.
     */
    private var peerConnectionFactory: PeerConnectionFactory? = null
    private var peerConnection: PeerConnection? = null

    /**
     * This EGL context is shared with the video decoder factory and is public, so rendering can
     * use the same context.
     */
    private val egl = EglBase.create()
    val eglContext = egl.eglBaseContext

    /**
     * Without OfferToReceiveVideo the offer would have no video section, because no local track is
     * ever added.
     */
    private val mediaConstraints = MediaConstraints().apply {
        mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
    }
    /**
     * There is only a STUN server and no TURN relay.
     */
    private val iceServer = listOf(
        PeerConnection.IceServer.builder("stun:stun1.l.google.com:19302").createIceServer()
    )

    fun setPeerConnectionObserver(connectionObserver: PeerConnectionObserver.ConnectionObserver?) {
        peerConnectionObserver.observer = connectionObserver
    }

    /**
     * PeerConnectionFactory.initialize must run before the factory is first created. It runs again
     * on every reconfigure.
     */
    private fun configurePeerConnection() {
        initPeerConnectionRepository(application)
        peerConnection = createPeerConnection(peerConnectionObserver)
    }
    private fun initPeerConnectionRepository(application: Application) {
        PeerConnectionFactory.initialize(
            PeerConnectionFactory.InitializationOptions.builder(application)
                .setEnableInternalTracer(true)
                .setFieldTrials("WebRTC-H264HighProfile/Enabled/")
                .createInitializationOptions()
        )
    }
    private fun createPeerConnectionFactory(): PeerConnectionFactory {
        return PeerConnectionFactory.builder()
            .setVideoDecoderFactory(
                DefaultVideoDecoderFactory(eglContext)
            )
            .createPeerConnectionFactory()
    }

    /**
     * The factory is null only on the first call. The result may be null, which the callers
     * tolerate through safe calls.
     */
    private fun createPeerConnection(observer: PeerConnection.Observer): PeerConnection? {
        if (peerConnectionFactory == null) {
            peerConnectionFactory = createPeerConnectionFactory()
        }
        return peerConnectionFactory?.createPeerConnection(iceServer, observer)
    }

    /**
     * Even if dispose throws, the finally block still builds a new connection.
     */
    fun restart() {
        try {
            peerConnection?.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            configurePeerConnection()
        }
    }

    fun getVideoTrack(): VideoTrack? {
        try {
            // Only the first video transceiver is considered
            val transceiver = peerConnection
                ?.transceivers
                ?.firstOrNull { it.mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO }
            // The result is null when there is no connection, no video transceiver or no track,
            // when the track is not a VideoTrack, or when any call above throws.
            return transceiver?.receiver?.track() as? VideoTrack
        } catch (e: Exception) {}
        return null
    }

    /**
     * The video track is disposed along with the connection. Clearing peerConnection makes the next
     * createOffer build a new one.
     */
    fun dispose() {
        try {
            getVideoTrack()?.let { track ->
                track.removeSink { frame ->
                    frame.release()
                }
            }
            peerConnection?.dispose()
            setPeerConnectionObserver(null)
            peerConnection = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun createOffer() {
        // A connection is built here on the first offer and after dispose has cleared it.
        if (peerConnection == null) {
            configurePeerConnection()
        }

        peerConnection?.createOffer(object : SdpObserver {
            // The same SdpObserver serves setLocalDescription. Failures of both steps are ignored,
            // so no error reaches the listener.
            override fun onCreateSuccess(sessionDescription: SessionDescription) {
                peerConnection?.setLocalDescription(this, sessionDescription)
            }

            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String) {}
            override fun onSetFailure(error: String) {}
        }, mediaConstraints)
    }

    fun getLocalDescription(): String? {
        // The result is null when there is no connection or no local description has been set yet.
        return peerConnection?.localDescription?.description
    }

    fun setRemoteSdp(sdp: String) {
        // If an answer was already applied, the old connection is disposed and a fresh one is
        // built before the new SDP is set.
        if (peerConnection?.remoteDescription != null) {
            try {
                peerConnection?.dispose()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                configurePeerConnection()
            }
        }

        // The SDP is always treated as an ANSWER to this side's offer. Only success is reported,
        // through the listener set on PeerConnectionObserver.
        peerConnection?.setRemoteDescription(object : SdpObserver {
            override fun onSetSuccess() {
                peerConnectionObserver.observer?.onRemoteDescriptionSuccessfulSet()
            }
            override fun onCreateFailure(error: String) {}
            override fun onCreateSuccess(sessionDescription: SessionDescription) {}
            override fun onSetFailure(error: String) {}
        }, SessionDescription(SessionDescription.Type.ANSWER, sdp))
    }
}
