// Stand-in for com.google.android.gms:play-services-maps (served, but the map itself comes from the
// Google Play services runtime, which this host lacks): a marker image (here: the default marker of a hue).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
