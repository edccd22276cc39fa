/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), not linked here because
 * the served firebase-messaging AAR needs androidx.core 1.7+. A push message read from the extras
 * of the intent that delivers it: keys "gcm.notification.title" and "gcm.notification.body" (or
 * the short "gcm.n." forms) make the notification part; every other key that is not a "gcm." or
 * "google." key, "from", "collapse_key" or "message_type" is a data entry.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    private static boolean isReserved(String key) {
        return key.startsWith("gcm.") || key.startsWith("google.") || key.equals("from")
                || key.equals("collapse_key") || key.equals("message_type");
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new LinkedHashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!isReserved(key) && value != null) {
                    map.put(key, value.toString());
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }


    private String notificationField(String name) {
        String value = bundle.getString("gcm.notification." + name);
        return value != null ? value : bundle.getString("gcm.n." + name);
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        String title = notificationField("title");
        String body = notificationField("body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
