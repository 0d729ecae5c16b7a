// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): a data channel opened by the remote side.
package org.webrtc;

public class DataChannel {

    private final String label;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
