// Stand-in for org.videolan.android:libvlc-all (served, but its native libraries load only on
// Android): the LibVLC instance interface.
package org.videolan.libvlc.interfaces;

import android.content.Context;

public interface ILibVLC {

    Context getAppContext();

    void release();

    boolean isReleased();
}
