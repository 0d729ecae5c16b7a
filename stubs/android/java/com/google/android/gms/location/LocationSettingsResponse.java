// Stand-in for com.google.android.gms:play-services-location (served, but fused location and the
// settings check are answered by the Google Play services runtime, which this host lacks): the answer of a settings check that passed.
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    private final LocationSettingsStates locationSettingsStates;

    LocationSettingsResponse(LocationSettingsStates locationSettingsStates) {
        this.locationSettingsStates = locationSettingsStates;
    }

    public LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }
}
