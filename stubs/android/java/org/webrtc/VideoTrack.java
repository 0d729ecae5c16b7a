// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): a video track with the sinks it feeds.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {

    private final List<VideoSink> sinks = new ArrayList<>();

    public VideoTrack(String id) {
        super(id);
    }

    public synchronized void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        checkTrackExists();
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public synchronized void removeSink(VideoSink sink) {
        checkTrackExists();
        sinks.remove(sink);
    }

    @Override
    public synchronized void dispose() {
        sinks.clear();
        super.dispose();
    }
}
