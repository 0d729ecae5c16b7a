// Stand-in for com.google.firebase:firebase-messaging (needs Play services here): a push message
// read from the bundle that carries it, with the SDK's keys: "gcm.n.*" keys make up the notification
// part, other keys not reserved by the SDK ("google.*", "gcm.*", "from", "message_type",
// "collapse_key") are the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isReserved(key)) map.put(key, (String) value);
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null) {
            for (String key : bundle.keySet()) {
                if (key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    notification = new Notification(bundle);
                    break;
                }
            }
        }
        return notification;
    }

    private static boolean isReserved(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                || key.equals("message_type") || key.equals("collapse_key");
    }

    /** Builds a data message, as a host or a test hands one to the service. */
    public static class Builder {
        private final Bundle bundle = new Bundle();

        /**
         * A null or empty address is stored as given here, while the Firebase builder throws
         * IllegalArgumentException for it.
         */
        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;
        private final String sound;

        Notification(Bundle bundle) {
            title = get(bundle, "title");
            body = get(bundle, "body");
            channelId = get(bundle, "android_channel_id");
            String sound2 = get(bundle, "sound2");
            sound = sound2 != null ? sound2 : get(bundle, "sound");
        }

        private static String get(Bundle bundle, String key) {
            String value = bundle.getString("gcm.n." + key);
            return value != null ? value : bundle.getString("gcm.notification." + key);
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getSound() {
            return sound;
        }
    }
}
