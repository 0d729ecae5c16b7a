// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): whatever receives video frames.
package org.webrtc;

public interface VideoSink {

    void onFrame(VideoFrame frame);
}
