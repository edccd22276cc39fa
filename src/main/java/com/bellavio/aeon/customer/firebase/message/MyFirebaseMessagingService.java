/*
 * Receives Firebase Cloud Messaging pushes and routes them by whether the app is in the
 * background. A data-payload message first plays the system sound if notifications are enabled and
 * is dropped if it matches the previous message. Otherwise its data is turned into a Bundle,
 * overlaid with the notification title and body, and passed to NotificationHelper. In the
 * background a system notification is then built from the data map; in the foreground a
 * NotificationEvent is posted. Static helpers manage topic subscriptions, and new tokens are saved
 * to preferences.
 */
package com.bellavio.aeon.customer.firebase.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.notification.NotificationEvent;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.notification.NotificationUtils;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.AppUtils;
import com.bellavio.aeon.customer.utils.data.DataFormatUtils;
import com.bellavio.aeon.customer.utils.functions.LifecycleUtils;
import com.bellavio.aeon.customer.utils.functions.SoundUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Only the last accepted message is kept, for the whole process, so only back-to-back repeats
     * are caught.
     */
    private static MessageData previousData;

    public static class MessageData {
        public String type;
        public String title;
        public String message;

        public MessageData(String type, String title, String message) {
            this.type = type;
            this.title = title;
            this.message = message;
        }
    }

    /**
     * For example, code "01" gives the topic "aeon-announcement-01".
     */
    public static String getTopicName(String code) {
        return "aeon-announcement-" + code;
    }

    public static void subscribeTopic(String topic) {
        // The listener runs on success and on failure alike; the task result is not checked.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> AppLogger.error("subscribeTopic:" + topic));
    }

    /**
     * The argument is passed straight through as the topic to leave.
     */
    public static void unsubscribeTopic(String token) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.error("onMessageReceived");
        // The sound plays before the duplicate check, so a dropped repeat still makes a sound.
        if (AppUtils.isNotificationEnabled(getApplicationContext()))
            SoundUtils.playSystemNotificationSound(getApplicationContext());

        try {
            // Check if message contains a data payload.
            if (remoteMessage.getData().size() > 0) {
                if (pushMessageDuplicate(remoteMessage))
                    return;
                AppLogger.error(this, "Message data payload: " + remoteMessage.getData());

                // If conversion throws, the empty Bundle created here is used instead.
                Bundle message = new Bundle();
                try {
                    message = DataFormatUtils.mapToBundle(remoteMessage.getData());
                } catch (Exception ignore) {
                }
                // Check if message contains a notification payload.
                if (remoteMessage.getNotification() != null) {
                    try {
                        // Notification title and body are stored under NotificationHelper keys
                        // after user-name replacement, overwriting any data entries with the same
                        // keys.
                        message.putString(NotificationHelper.KEY_NOTIFICATION_TITLE, AppUtils.replaceUserName(remoteMessage.getNotification().getTitle()));
                        message.putString(NotificationHelper.KEY_NOTIFICATION_MESSAGE, AppUtils.replaceUserName(remoteMessage.getNotification().getBody()));
                    } catch (Exception ignore) {
                    }
                }
                if (LifecycleUtils.isAppBackground) {
                    AppLogger.error(this, "Background");
                    NotificationHelper.isForeGround = false;
                    Intent intent = new Intent();
                    intent.putExtra("KEY_DATA_APP_NOTIFICATION", message);
                    NotificationHelper.getNotificationData(intent);
                    // The system notification uses the data map's "title" and "body" entries, not
                    // the notification payload.
                    pushNotification(remoteMessage.getData());
                } else {// Foreground
                    AppLogger.error(this, "Foreground");
                    NotificationHelper.isForeGround = true;
                    Intent intent = new Intent();
                    intent.putExtra("KEY_DATA_APP_NOTIFICATION", message);
                    NotificationHelper.getNotificationData(intent);
                    // In the foreground no system notification is built; subscribers of
                    // NotificationEvent handle display.
                    EventBus.getDefault().post(new NotificationEvent());
                }
            }

            if (remoteMessage.getNotification() != null) {
                AppLogger.error(this, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
        } catch (Exception e) {
            AppLogger.error(this, e);
        }
    }

    private void pushNotification(Map<String, String> data) {
        if (data == null) return;
        // A missing key gives an empty string.
        String title = data.containsKey("title") ? AppUtils.replaceUserName(data.get("title")) : "";
        String body = data.containsKey("body") ? AppUtils.replaceUserName(data.get("body")) : "";

        NotificationUtils.push(this, title, body);
    }

    /**
     * A repeat means the same data type (compared null-safely), title and body after user-name
     * replacement. If the message has no notification payload, the exception is caught,
     * previousData is unchanged and false is returned.
     */
    private boolean pushMessageDuplicate(RemoteMessage remoteMessage) {
        try {
            String title = remoteMessage.getNotification().getTitle();
            if (title == null) title = "";
            String message = remoteMessage.getNotification().getBody();
            if (message == null) message = "";
            if (previousData != null && TextUtils.equals(previousData.type, remoteMessage.getData().get(NotificationHelper.KEY_AEON_NOTIFICATION_TYPE))
                    && previousData.title.equals(AppUtils.replaceUserName(title))
                    && previousData.message.equals(AppUtils.replaceUserName(message))) {
                return true;
            } else {
                // A non-matching message becomes the new reference for the next comparison.
                previousData = new MessageData(remoteMessage.getData().get(NotificationHelper.KEY_AEON_NOTIFICATION_TYPE), AppUtils.replaceUserName(title), AppUtils.replaceUserName(message));
            }
        } catch (Exception e) {
            AppLogger.error(this, e);
        }

        return false;
    }

    @Override
    public void onNewToken(String token) {
        AppLogger.error(this, "Refreshed token");
        // Saves each refreshed token to preferences.
        DataProvider.providePrefs().saveFCMToken(token);
    }
}
