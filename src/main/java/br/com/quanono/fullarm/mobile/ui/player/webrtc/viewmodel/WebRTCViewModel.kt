/*
 * Runs a WebRTC video session for one camera. setCamera stores the camera and starts an offer; the
 * client's SendOffer event sends the local description through SignalingClient, and the remote
 * answer it returns is applied back to the client. Progress and failures are published as UiState
 * on a StateFlow. Play and stop commands for the renderer travel through a channel exposed as a
 * shared flow. Both clients are bound to this object at construction and released in onCleared,
 * and every callback does its work in a viewModelScope coroutine.
 */
package br.com.quanono.fullarm.mobile.ui.player.webrtc.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.quanono.fullarm.mobile.modelo.camera.ConnectionCameraWebRTC
import br.com.quanono.fullarm.mobile.ui.player.webrtc.core.PeerConnectionObserver
import br.com.quanono.fullarm.mobile.ui.player.webrtc.core.WebRTCClient
import br.com.quanono.fullarm.mobile.ui.player.webrtc.signaling.SignalingClient
import java.security.InvalidParameterException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.webrtc.EglBase
import org.webrtc.VideoTrack

class WebRTCViewModel(
    private val signalingClient: SignalingClient,
    internal val webRTCClient: WebRTCClient
) : ViewModel(), PeerConnectionObserver.ConnectionObserver, SignalingClient.SignalListener {

    sealed class VideoEvent {
        class Play(val media: VideoTrack?, val eglContext: EglBase.Context) : VideoEvent()
        object Stop : VideoEvent()
    }

    sealed class UiState {
        class Loading(val stage: LoadingStages) : UiState()
        object Loaded : UiState()
        data class Error(val code: Int) : UiState()
    }

    var testCount: Int = 0

    /**
     * Starts in Loading(Initial) until the first peer-connection or signaling callback moves it
     * on.
     */
    internal val _state = MutableStateFlow<UiState>(UiState.Loading(LoadingStages.Initial))
    val state: StateFlow<UiState> = _state

    /**
     * A default Channel has no buffer, so send suspends until the shared flow collects it. shareIn
     * keeps collecting for 5000 ms after the last subscriber leaves and replays nothing to later
     * subscribers.
     */
    internal val _videoEventChannelFlow = Channel<VideoEvent>()
    val videoEventChannelFlow: SharedFlow<VideoEvent> = _videoEventChannelFlow.receiveAsFlow()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000))

    init {
        signalingClient.setListener(this)
        webRTCClient.setPeerConnectionObserver(this)
    }

    private var mCamera: ConnectionCameraWebRTC? = null

    /**
     * Each event runs in its own launched coroutine, so a slow send on the video channel does not
     * block the caller.
     */
    override fun handleEvent(event: PeerConnectionObserver.PeerConnectionEvent) {
        viewModelScope.launch {
            when (event) {
                //Send offer via signaling client
                PeerConnectionObserver.PeerConnectionEvent.SendOffer -> {
                    _state.emit(UiState.Loading(LoadingStages.SendingOffer))
                    sendOffer()
                }
                PeerConnectionObserver.PeerConnectionEvent.New -> {
                    _state.emit(UiState.Loading(LoadingStages.SendingOffer))
                }
                PeerConnectionObserver.PeerConnectionEvent.Failed -> {
                    _state.emit(UiState.Error(8))
                }
                // Loaded is emitted before Play, so by the time Play is sent, resume() already
                // sees the Loaded state.
                PeerConnectionObserver.PeerConnectionEvent.Connected -> {
                    _state.emit(UiState.Loaded)
                    _videoEventChannelFlow.send(
                        VideoEvent.Play(
                            webRTCClient.getVideoTrack(),
                            webRTCClient.eglContext
                        )
                    )
                }
                // The order is Error(7), then Stop so the renderer lets go of the track, then
                // dispose of the client.
                PeerConnectionObserver.PeerConnectionEvent.Disconnected -> {
                    _state.emit(UiState.Error(7))
                    _videoEventChannelFlow.send(VideoEvent.Stop)
                    webRTCClient.dispose()
                }
                //Other events need no handling
                else -> {
                }
            }
        }
    }

    override fun onRemoteDescriptionSuccessfulSet() {
        viewModelScope.launch {
            _state.emit(UiState.Loading(LoadingStages.AnswerHasBeenSet))
        }
    }

    /**
     * A full retry: the client is restarted before a fresh offer is created.
     */
    fun reload() = viewModelScope.launch {
        _state.emit(UiState.Loading(LoadingStages.SendingOffer))
        webRTCClient.restart()
        createOffer()
    }

    private fun createOffer() {
        // dispose() clears the observer, so each new offer sets it again.
        webRTCClient.setPeerConnectionObserver(this)
        webRTCClient.createOffer()
    }

    /**
     * Only InvalidParameterException becomes Error(6); any other exception is not caught here.
     * mCamera is null if setCamera has not run.
     */
    internal fun sendOffer() = viewModelScope.launch {
        try {
            signalingClient.sendSdp(webRTCClient.getLocalDescription(), mCamera)
        } catch (e: InvalidParameterException) {
            _state.emit(UiState.Error(6))
        }
    }

    internal fun setRemoteSdp(sdp: String) {
        webRTCClient.setRemoteSdp(sdp)
    }

    /**
     * Closed is ignored. An SDP answer sets ReceivedAnswer, and the client's callback later
     * advances the state to AnswerHasBeenSet.
     */
    override fun onNewMessage(message: SignalingClient.SignalMessage) {
        viewModelScope.launch {
            when (message) {
                is SignalingClient.SignalMessage.Error -> {
                    _state.emit(UiState.Error(message.code))
                    _videoEventChannelFlow.send(VideoEvent.Stop)
                    webRTCClient.dispose()
                }
                SignalingClient.SignalMessage.Closed -> {
                }
                is SignalingClient.SignalMessage.ReceivedNewRemoteSDP -> {
                    _state.emit(UiState.Loading(LoadingStages.ReceivedAnswer))
                    setRemoteSdp(message.sdp)
                }
            }
        }
    }

    /**
     * Acts only when the state is Loaded. If the track still exists, Play is sent again; otherwise
     * the session restarts and the state stays Loaded.
     */
    fun resume() = viewModelScope.launch {
        if (state.value is UiState.Loaded) {
            val videoTrack = webRTCClient.getVideoTrack()
            if (videoTrack != null) {
                _videoEventChannelFlow.send(VideoEvent.Play(videoTrack, webRTCClient.eglContext))
            } else {
                webRTCClient.restart()
                createOffer()
            }
        }
    }


    /**
     * The listener is removed before the signaling client is disposed.
     */
    override fun onCleared() {
        Log.i(TAG, "onCleared")
        signalingClient.setListener(null)
        signalingClient.dispose()
        webRTCClient.dispose()

        super.onCleared()
    }

    /**
     * The camera is stored before the offer starts, so a later sendOffer passes this camera with
     * the SDP.
     */
    fun setCamera(camera: ConnectionCameraWebRTC?) {
        mCamera = camera
        createOffer()
    }

    /**
     * Disposes the client without emitting a state change or a Stop event.
     */
    fun stop() {
        webRTCClient.dispose()
    }

    companion object {
        private const val TAG = "WebRTCViewModel"

        /**
         * The stages follow the handshake order: Initial, SendingOffer, ReceivedAnswer,
         * AnswerHasBeenSet.
         */
        sealed class LoadingStages {
            object Initial : LoadingStages()
            object SendingOffer : LoadingStages()
            object ReceivedAnswer : LoadingStages()
            object AnswerHasBeenSet : LoadingStages()
        }
    }
}
