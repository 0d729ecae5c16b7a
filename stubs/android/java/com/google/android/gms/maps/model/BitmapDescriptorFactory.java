// Stand-in for com.google.android.gms:play-services-maps (served, but the map itself comes from the
// Google Play services runtime, which this host lacks): makes marker images.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static final float HUE_RED = 0.0f;
    public static final float HUE_GREEN = 120.0f;

    private BitmapDescriptorFactory() {
    }

    /** The default marker tinted with a hue in [0, 360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        if (hue < 0f || hue >= 360f) throw new IllegalArgumentException("Hue must be in [0, 360): " + hue);
        return new BitmapDescriptor(hue);
    }
}
