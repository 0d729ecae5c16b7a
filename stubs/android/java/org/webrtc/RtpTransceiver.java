// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): a transceiver of one media type.
package org.webrtc;

public class RtpTransceiver {

    private final MediaStreamTrack.MediaType mediaType;
    private final RtpReceiver receiver;

    public RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpReceiver receiver) {
        this.mediaType = mediaType;
        this.receiver = receiver;
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
