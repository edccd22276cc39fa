/*
 * Posts a high-priority notification with the given title and body on the app's default channel.
 * The notification opens ContainerActivity when tapped or when shown full screen. push creates the
 * channel, uses the current time as both the notification id and the pending-intent request code,
 * and then builds and posts the notification.
 */
package com.bellavio.aeon.customer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;

public class NotificationUtils {

    public static void push(Context context, String title, String body) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChannel(context, manager);

        // Casting the millisecond time to int keeps only its low 32 bits, so the id can be
        // negative. Two pushes in the same millisecond get the same id, and the second replaces
        // the first.
        int id = (int) System.currentTimeMillis();
        // Prepare intent which is triggered if the notification is tapped
        PendingIntent pendingIntent = createPendingIntent(context, id);

        // Build notification
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelId);
        // A null or empty title is skipped. The title's BigTextStyle is replaced by the body style
        // below, so the expanded view shows the body.
        if (!TextUtils.isEmpty(title)) {
            notification.setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(title));
        }
        // DEFAULT_ALL applies the default sound, vibration and lights before API 26; from API 26
        // on, the channel settings decide these instead.
        notification.setContentText(body)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .setAutoCancel(true);

        manager.notify(id, notification.build());
    }

    /**
     * IMPORTANCE_HIGH lets the notification pop up on screen. A channel's importance is fixed once
     * it has been created on a device, so later changes here do not reach existing installs.
     */
    public static void createChannel(Context context, NotificationManager manager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getString(R.string.default_notification_channel_id);
            NotificationChannel channel = new NotificationChannel(channelId, "AEONChannel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity. Using
     * id as the request code keeps the pending intents of separate notifications apart.
     */
    private static PendingIntent createPendingIntent(Context context, int id) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}
