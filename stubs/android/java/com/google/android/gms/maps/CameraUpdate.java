// Stand-in for com.google.android.gms:play-services-maps (served, but the map itself comes from the
// Google Play services runtime, which this host lacks): a camera move.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
