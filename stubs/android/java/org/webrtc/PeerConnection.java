// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so, which this host lacks): a peer connection that keeps its state
// (signaling state, descriptions set, transceivers) and checks each step against it as the real one
// does. An offer is plain SDP text written from the transceivers (a recvonly video section for
// OfferToReceiveVideo); ICE gathering completes at once with one host candidate on 127.0.0.1, and
// an answer that sends video connects at once. It carries no media: nothing is sent, received,
// decoded or rendered, and the remote video track never gets a frame.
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

    /** Adds a receiving video transceiver when asked to (OfferToReceiveVideo), then writes the offer. */
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        SessionDescription offer = null;
        synchronized (this) {
            checkPeerConnectionExists();
            if (signalingState != SignalingState.CLOSED) {
                boolean receiveVideo = false;
                // Only mandatory pairs are read here, while WebRTC also takes OfferToReceiveVideo
                // from the optional list.
                for (MediaConstraints.KeyValuePair p : constraints.mandatory) {
                    if (p.getKey().equals("OfferToReceiveVideo")) receiveVideo = Boolean.parseBoolean(p.getValue());
                }
                if (receiveVideo && !receivesVideo()) {
                    String id = "video" + transceivers.size();
                    transceivers.add(new RtpTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, new RtpReceiver(new VideoTrack(id))));
                }
                offer = new SessionDescription(SessionDescription.Type.OFFER, writeOffer(""));
            }
        }
        // The observer is called on the caller's thread before createOffer returns, while WebRTC
        // answers later on its signaling thread.
        if (offer == null) sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
        else sdpObserver.onCreateSuccess(offer);
    }

    private boolean receivesVideo() {
        return transceivers.stream().anyMatch(t -> t.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO);
    }

    /** One m-section per transceiver (mid = its index), receive only. */
    private String writeOffer(String candidates) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.identityHashCode(this) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < transceivers.size(); i++) {
            boolean video = transceivers.get(i).getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO;
            sdp.append(video ? "m=video 9 UDP/TLS/RTP/SAVPF 96\r\n" : "m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n")
                    .append("c=IN IP4 0.0.0.0\r\na=mid:").append(i).append("\r\na=recvonly\r\n")
                    .append(video ? "a=rtpmap:96 H264/90000\r\n" : "a=rtpmap:111 opus/48000/2\r\n")
                    .append(candidates);
        }
        return sdp.toString();
    }

    /** Gathering after a local offer: one host candidate, added to the local description. */
    private void gatherCandidates() {
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        IceCandidate candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host");
        synchronized (this) {
            localDescription = new SessionDescription(SessionDescription.Type.OFFER,
                    writeOffer("a=" + candidate.sdp + "\r\na=end-of-candidates\r\n"));
        }
        observer.onIceCandidate(candidate);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    /** After the remote answer: connected when it sends the video this side receives, failed otherwise. */
    private void connect(SessionDescription answer) {
        boolean video;
        synchronized (this) {
            video = receivesVideo() && answer.description.contains("m=video")
                    && (answer.description.contains("a=sendonly") || answer.description.contains("a=sendrecv"));
            iceConnectionState = video ? IceConnectionState.CONNECTED : IceConnectionState.FAILED;
        }
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(video ? IceConnectionState.CONNECTED : IceConnectionState.FAILED);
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
        // The signaling, ICE gathering and connection callbacks run synchronously here, nested in
        // this call, rather than being posted from WebRTC's signaling thread.
        if (error != null) {
            sdpObserver.onSetFailure(error);
        } else {
            observer.onSignalingChange(newState);
            sdpObserver.onSetSuccess();
            if (local && sdp.type == SessionDescription.Type.OFFER) gatherCandidates();
            if (!local && sdp.type == SessionDescription.Type.ANSWER) connect(sdp);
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
