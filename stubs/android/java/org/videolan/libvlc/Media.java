// Stand-in for org.videolan.android:libvlc-all (native-only on this host): a media source by URI,
// with the options it was given.
package org.videolan.libvlc;

import android.net.Uri;

import org.videolan.libvlc.interfaces.ILibVLC;
import org.videolan.libvlc.interfaces.IMedia;

import java.util.ArrayList;
import java.util.List;

public class Media implements IMedia {

    private final ILibVLC libVLC;
    private final Uri uri;
    private final List<String> options = new ArrayList<>();
    private boolean hwDecoderEnabled;
    private boolean released;

    public Media(ILibVLC libVLC, Uri uri) {
        if (libVLC == null || libVLC.isReleased()) throw new IllegalStateException("LibVLC is released");
        this.libVLC = libVLC;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void addOption(String option) {
        options.add(option);
    }

    @Override
    public void setHWDecoderEnabled(boolean enabled, boolean force) {
        // Ignores force and adds no option, while LibVLC turns both flags into a codec option.
        hwDecoderEnabled = enabled;
    }

    @Override
    public void release() {
        released = true;
    }
}
