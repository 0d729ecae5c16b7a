// Stand-in for com.google.firebase:firebase-analytics (served, but it needs a configured FirebaseApp
// and Play services measurement): events are kept in memory for the process and written to
// android.util.Log; nothing is uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    /** One logged event: its name and a copy of its parameters. */
    private static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    /** Event names are 1 to 40 characters, starting with a letter; others are dropped, as the SDK does. */
    public void logEvent(String name, Bundle params) {
        if (name == null || name.isEmpty() || name.length() > 40 || !Character.isLetter(name.charAt(0))) {
            Log.w(TAG, "Invalid event name, event dropped: " + name);
            return;
        }
        events.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        Log.d(TAG, "Logging event: " + name + " " + params);
    }
}
