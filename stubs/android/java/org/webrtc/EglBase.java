// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): the EGL context holder; with no EGL here its
// context has no native handle.
package org.webrtc;

public interface EglBase {

    interface Context {
        long getNativeEglContext();
    }

    static EglBase create() {
        return new EglBase() {
            private boolean released;
            private final Context context = () -> 0L;

            @Override
            public Context getEglBaseContext() {
                if (released) throw new IllegalStateException("EglBase released");
                return context;
            }

            @Override
            public void release() {
                released = true;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
