// Stand-in for org.videolan.android:libvlc-all (served, but LibVLC loads libvlc.so, which exists
// only for Android): a LibVLC instance that keeps its options and its released state; it decodes nothing.
package org.videolan.libvlc;

import android.content.Context;

import org.videolan.libvlc.interfaces.ILibVLC;

import java.util.ArrayList;
import java.util.List;

public class LibVLC implements ILibVLC {

    private final Context appContext;
    private final List<String> options;
    private boolean released;

    public LibVLC(Context context, List<String> options) {
        this.appContext = context.getApplicationContext();
        this.options = options == null ? new ArrayList<>() : new ArrayList<>(options);
    }

    @Override
    public Context getAppContext() {
        return appContext;
    }

    @Override
    public synchronized void release() {
        released = true;
    }

    @Override
    public synchronized boolean isReleased() {
        return released;
    }
}
