/*
 * Turns WebRTC PeerConnection callbacks into a small set of events for one optional
 * ConnectionObserver listener. Four ICE connection states and the ICE gathering COMPLETE state are
 * forwarded. Every other callback only logs. The listener is read again at each callback, so
 * replacing it takes effect at once, and while it is null, events are dropped.
 */
package br.com.quanono.fullarm.mobile.ui.player.webrtc.core

import android.util.Log
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection

class PeerConnectionObserver: PeerConnection.Observer {

    /**
     * WebRTCClient calls onRemoteDescriptionSuccessfulSet once an answer has been applied.
     * handleEvent receives the events raised below.
     */
    interface ConnectionObserver {
        fun onRemoteDescriptionSuccessfulSet()
        fun handleEvent(event: PeerConnectionEvent)
    }

    /**
     * Each event is a singleton object, so a receiver can match it with a when or compare it by
     * identity.
     */
    interface PeerConnectionEvent {
        object SendOffer : PeerConnectionEvent
        object New : PeerConnectionEvent
        object Disconnected : PeerConnectionEvent
        object Failed : PeerConnectionEvent
        object Connected : PeerConnectionEvent
    }

    companion object {
        private const val TAG = "PeerConnectionObserver"
    }

    /**
     * WebRTCClient clears this on dispose; the view model sets it again before each new offer.
     */
    var observer: ConnectionObserver? = null

    override fun onSignalingChange(newState: PeerConnection.SignalingState?) {
        Log.i(TAG, "onSignalingChange: $newState")
    }

    override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState?) {
        Log.i(TAG, "onIceConnectionChange: $newState")

        // CHECKING, COMPLETED, CLOSED and null all fall to else and are not forwarded. COMPLETED
        // is not reported as Connected.
        when(newState) {
            PeerConnection.IceConnectionState.NEW -> observer?.handleEvent(PeerConnectionEvent.New)
            PeerConnection.IceConnectionState.DISCONNECTED -> observer?.handleEvent(PeerConnectionEvent.Disconnected)
            PeerConnection.IceConnectionState.FAILED -> observer?.handleEvent(PeerConnectionEvent.Failed)
            PeerConnection.IceConnectionState.CONNECTED -> observer?.handleEvent(PeerConnectionEvent.Connected)
            else -> {}
        }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        Log.i(TAG, "onIceConnectionReceivingChange: $receiving")
    }

    override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState?) {
        // NEW and GATHERING are ignored. onIceCandidate only logs, so single candidates are never
        // passed on, and SendOffer fires once when gathering completes and every local candidate
        // is known.
        when(newState) {
            PeerConnection.IceGatheringState.COMPLETE -> {
                observer?.handleEvent(PeerConnectionEvent.SendOffer)
            }
            else -> {}
        }
    }

    override fun onIceCandidate(candidate: IceCandidate?) {
        Log.i(TAG, "onIceCandidate: $candidate")
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>?) {
        Log.i(TAG, "onIceCandidatesRemoved: $candidates")
    }

    override fun onAddStream(stream: MediaStream?) {
        Log.i(TAG, "onAddStream: $stream")
    }

    override fun onRemoveStream(stream: MediaStream?) {
        Log.i(TAG, "onRemoveStream: $stream")
    }

    override fun onDataChannel(dataChannel: DataChannel?) {
        Log.i(TAG, "onDataChannel: $dataChannel")
    }

    override fun onRenegotiationNeeded() {
        Log.i(TAG, "onRenegotiationNeeded")
    }
}
