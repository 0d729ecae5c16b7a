// Stand-in for org.webrtc (io.getstream:stream-webrtc-android is served, but it needs its native
// libjingle_peerconnection_so and EGL, which this host lacks): the SurfaceView that renders a video
// track. It keeps its settings and its initialised state; with no EGL here it draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {

    private EglBase.Context sharedContext;
    private RendererCommon.RendererEvents rendererEvents;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private boolean enableHardwareScaler;
    private boolean mirror;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (this.sharedContext != null) throw new IllegalStateException("Already initialized");
        this.sharedContext = sharedContext;
        this.rendererEvents = rendererEvents;
        this.firstFrameRendered = false;
    }

    public synchronized void release() {
        sharedContext = null;
        rendererEvents = null;
    }

    public void setEnableHardwareScaler(boolean enabled) {
        enableHardwareScaler = enabled;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    /** Frames are taken only while initialised; the first one is reported to the renderer events. */
    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents events;
        synchronized (this) {
            if (sharedContext == null) return;
            events = firstFrameRendered ? null : rendererEvents;
            firstFrameRendered = true;
        }
        if (events != null) events.onFirstFrameRendered();
    }
}
