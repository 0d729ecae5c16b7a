// Stand-in for org.videolan.android:libvlc-all (native-only on this host): the media interface.
package org.videolan.libvlc.interfaces;

import android.net.Uri;

public interface IMedia {

    Uri getUri();

    void addOption(String option);

    void setHWDecoderEnabled(boolean enabled, boolean force);

    void release();
}
