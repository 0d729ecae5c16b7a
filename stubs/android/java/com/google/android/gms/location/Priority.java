// Stand-in for com.google.android.gms:play-services-location (served, but fused location and the
// settings check are answered by the Google Play services runtime, which this host lacks): location request priorities.
package com.google.android.gms.location;

public final class Priority {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_PASSIVE = 105;

    private Priority() {
    }
}
