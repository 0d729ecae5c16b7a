// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): the receiving side of a transceiver.
package org.webrtc;

public class RtpReceiver {

    private final MediaStreamTrack track;

    public RtpReceiver(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }
}
