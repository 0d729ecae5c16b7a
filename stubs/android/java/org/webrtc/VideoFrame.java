// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): a decoded frame, reference counted.
package org.webrtc;

public class VideoFrame {

    private int refCount = 1;

    public synchronized void retain() {
        refCount++;
    }

    public synchronized void release() {
        if (refCount == 0) throw new IllegalStateException("VideoFrame released too many times");
        refCount--;
    }
}
