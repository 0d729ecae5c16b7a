// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so, which this host lacks): a peer connection that keeps its state
// (signaling state, descriptions set, transceivers) and checks each step against it as the real one
// does. Offers cannot be made: there is no native media stack to write one.
package org.webrtc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    public static class IceServer {
        public final List<String> urls;

        private IceServer(List<String> urls) {
            this.urls = urls;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static class Builder {
            private final List<String> urls;

            private Builder(List<String> urls) {
                if (urls == null || urls.isEmpty()) throw new IllegalArgumentException("urls == null || urls.isEmpty(): " + urls);
                this.urls = urls;
            }

            public IceServer createIceServer() {
                return new IceServer(urls);
            }
        }
    }

    static final String NOT_AVAILABLE = "WebRTC is not available on this host";

    private final List<IceServer> iceServers;
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean disposed;

    PeerConnection(List<IceServer> iceServers, Observer observer) {
        this.iceServers = new ArrayList<>(iceServers);
        this.observer = observer;
    }

    public synchronized List<RtpTransceiver> getTransceivers() {
        checkPeerConnectionExists();
        return new ArrayList<>(transceivers);
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        boolean closed;
        synchronized (this) {
            checkPeerConnectionExists();
            closed = signalingState == SignalingState.CLOSED;
        }
        sdpObserver.onCreateFailure(closed ? "CreateOffer called when PeerConnection is closed." : NOT_AVAILABLE);
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        setDescription(sdpObserver, sdp, true);
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        setDescription(sdpObserver, sdp, false);
    }

    /**
     * The offer/answer state machine of JSEP: an offer is set from STABLE, an answer only against
     * the other side's offer; anything else fails with the state it was called in.
     */
    private void setDescription(SdpObserver sdpObserver, SessionDescription sdp, boolean local) {
        String error = null;
        SignalingState newState = null;
        synchronized (this) {
            checkPeerConnectionExists();
            String side = local ? "local" : "remote";
            SignalingState theirOffer = local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER;
            if (sdp == null || sdp.description == null) {
                error = "SessionDescription is NULL.";
            } else if (signalingState == SignalingState.CLOSED) {
                error = "Failed to set " + side + " " + sdp.type.canonicalForm() + " sdp: Called in wrong state: closed";
            } else if (sdp.type == SessionDescription.Type.OFFER && signalingState == SignalingState.STABLE) {
                newState = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
            } else if (sdp.type == SessionDescription.Type.ANSWER && signalingState == theirOffer) {
                newState = SignalingState.STABLE;
            } else {
                error = "Failed to set " + side + " " + sdp.type.canonicalForm()
                        + " sdp: Called in wrong state: " + signalingState.name().toLowerCase(Locale.US).replace('_', '-');
            }
            if (newState != null) {
                if (local) localDescription = sdp; else remoteDescription = sdp;
                signalingState = newState;
            }
        }
        if (error != null) {
            sdpObserver.onSetFailure(error);
        } else {
            observer.onSignalingChange(newState);
            sdpObserver.onSetSuccess();
        }
    }

    public void close() {
        synchronized (this) {
            if (signalingState == SignalingState.CLOSED) return;
            signalingState = SignalingState.CLOSED;
            iceConnectionState = IceConnectionState.CLOSED;
        }
        observer.onIceConnectionChange(IceConnectionState.CLOSED);
        observer.onSignalingChange(SignalingState.CLOSED);
    }

    public void dispose() {
        close();
        synchronized (this) {
            transceivers.clear();
            disposed = true;
        }
    }

    private void checkPeerConnectionExists() {
        if (disposed) throw new IllegalStateException("PeerConnection has been disposed.");
    }
}
