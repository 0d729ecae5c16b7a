// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): the decoder factory interface.
package org.webrtc;

public interface VideoDecoderFactory {
}
