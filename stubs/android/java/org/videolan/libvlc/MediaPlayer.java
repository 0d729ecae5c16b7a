// Stand-in for org.videolan.android:libvlc-all (served, but it needs libvlc.so, which exists only
// for Android). There is no decoder here, so no source can be rendered: play() opens the media and
// then reports EncounteredError to the listener on the main looper, and the player never plays.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {

    public static class Event {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;

        public final int type;
        private final float buffering;

        protected Event(int type) {
            this(type, 0f);
        }

        protected Event(int type, float buffering) {
            this.type = type;
            this.buffering = buffering;
        }

        /** Percentage buffered, meaningful for Buffering events. */
        public float getBuffering() {
            return buffering;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final ILibVLC libVLC;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final VideoOutput vout = new VideoOutput();
    private IMedia media;
    private EventListener eventListener;
    private boolean playing;
    private boolean released;
    private boolean videoTrackEnabled = true;

    public MediaPlayer(ILibVLC libVLC) {
        if (libVLC == null || libVLC.isReleased()) throw new IllegalStateException("LibVLC is released");
        this.libVLC = libVLC;
    }

    public synchronized void setMedia(IMedia media) {
        this.media = media;
    }

    public synchronized IMedia getMedia() {
        return media;
    }

    public synchronized void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public synchronized void play() {
        if (released || media == null) return;
        post(new Event(Event.Opening));
        // Nothing on this host decodes the source, so opening it ends in an error.
        post(new Event(Event.EncounteredError));
    }

    public synchronized void pause() {
        if (playing) {
            playing = false;
            post(new Event(Event.Paused));
        }
    }

    public synchronized void stop() {
        if (released) return;
        playing = false;
        post(new Event(Event.Stopped));
    }

    public synchronized boolean isPlaying() {
        return playing;
    }

    public synchronized void release() {
        released = true;
        playing = false;
        eventListener = null;
        vout.detachViews();
    }

    public synchronized boolean isReleased() {
        return released;
    }

    /**
     * Always returns true and selects or turns off no track; in LibVLC the result tells whether a
     * video track could be set or disabled.
     */
    public synchronized boolean setVideoTrackEnabled(boolean enabled) {
        videoTrackEnabled = enabled;
        return true;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    private void post(final Event event) {
        mainHandler.post(() -> {
            EventListener listener;
            synchronized (MediaPlayer.this) {
                listener = released ? null : eventListener;
            }
            if (listener != null) listener.onEvent(event);
        });
    }

    /** The surface the player would draw on, with its attached state and window size. */
    private static class VideoOutput implements IVLCVout {
        private SurfaceView videoView;
        private boolean attached;
        private int width;
        private int height;

        @Override
        public synchronized void setVideoView(SurfaceView videoSurfaceView) {
            if (attached) throw new IllegalStateException("Views are already attached");
            this.videoView = videoSurfaceView;
        }

        @Override
        public synchronized void attachViews() {
            if (attached) return;
            if (videoView == null) throw new IllegalStateException("No video view set");
            attached = true;
        }

        @Override
        public synchronized void detachViews() {
            attached = false;
        }

        @Override
        public synchronized boolean areViewsAttached() {
            return attached;
        }

        @Override
        public synchronized void setWindowSize(int width, int height) {
            // The size is only stored, whereas LibVLC's video output hands it to the native
            // window.
            this.width = width;
            this.height = height;
        }
    }
}
