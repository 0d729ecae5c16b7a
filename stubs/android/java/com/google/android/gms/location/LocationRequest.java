// Stand-in for com.google.android.gms:play-services-location (served, but fused location and the
// settings check are answered by the Google Play services runtime, which this host lacks): what accuracy and interval a location
// request asks for.
package com.google.android.gms.location;

/**
 * Holds a request's priority and interval, filled by create() or the Builder; both priority
 * setters accept only the four Priority constants and throw IllegalArgumentException for anything
 * else.
 */
public final class LocationRequest {

    @Deprecated
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    @Deprecated
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;

    private int priority;
    private long intervalMillis;

    private LocationRequest(int priority, long intervalMillis) {
        this.priority = priority;
        this.intervalMillis = intervalMillis;
    }

    /** The old defaults: balanced power, one hour. */
    @Deprecated
    public static LocationRequest create() {
        return new LocationRequest(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600000L);
    }

    public int getPriority() {
        return priority;
    }

    @Deprecated
    public LocationRequest setPriority(int priority) {
        this.priority = checkPriority(priority);
        return this;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    private static int checkPriority(int priority) {
        if (priority != Priority.PRIORITY_HIGH_ACCURACY && priority != Priority.PRIORITY_BALANCED_POWER_ACCURACY
                && priority != Priority.PRIORITY_LOW_POWER && priority != Priority.PRIORITY_PASSIVE) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }

    public static final class Builder {
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        private final long intervalMillis;

        public Builder(long intervalMillis) {
            if (intervalMillis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
            this.intervalMillis = intervalMillis;
        }

        public Builder setPriority(int priority) {
            this.priority = checkPriority(priority);
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(priority, intervalMillis);
        }
    }
}
