// Stand-in for com.google.android.gms:play-services-maps (served, but the map itself comes from the
// Google Play services runtime, which this host lacks): where the camera looks.
package com.google.android.gms.maps.model;

/**
 * Holds where the camera looks: target, zoom, tilt and bearing. Unlike the public class, it does
 * not reject a tilt outside [0, 90] or wrap the bearing into [0, 360).
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float tilt;
        private float bearing;

        public Builder() {
        }

        public Builder target(LatLng location) {
            target = location;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, tilt, bearing);
        }
    }
}
