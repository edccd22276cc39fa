/*
 * Builds and posts local notifications from a push bundle. push first creates the channel (on API
 * 26 and later). It then builds the notification from the bundle's title and body and posts it
 * under a new id from NotificationID. Tapping the notification opens NotificationActivity with the
 * whole bundle nested under NotificationHelper.KEY_DATA, where getNotificationData decodes it.
 * clearNotifications removes all of this app's notifications.
 */
package com.bellavio.aeon.customer.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.bellavio.aeon.customer.R;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationMan {

    /**
     * One string serves as channel id, name and description. Changing the id creates a second
     * channel on the device; it does not update the old one.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "AEON Beacon Channel";
    public static final String NOTIFICATION_CHANNEL_NAME = "AEON Beacon Channel";

    private static final String NOTIFICATION_CHANNEL_DES = "AEON Beacon Channel";

    /**
     * The title and body are read from the bundle under NotificationHelper's keys. A missing key
     * gives null text, not an error.
     */
    public static void push(Context context, Bundle bundle) {

        NotificationManager notificationManager = createNotificationChannel(context, NOTIFICATION_CHANNEL_NAME,
                NOTIFICATION_CHANNEL_ID);
        Notification notification = getNotification(context, bundle);
        notificationManager.notify(NotificationID.getID(), notification);
    }

    /**
     * You can call this more than once. Creating a channel id that already exists leaves the
     * user's channel settings alone, so push and getNotification can both call it. Below API 26 it
     * only looks up the manager.
     */
    public static NotificationManager createNotificationChannel(
            Context context,
            String name,
            String channelId) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(NOTIFICATION_CHANNEL_DES);
            channel.enableLights(true);
            channel.setImportance(NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.RED);
            // The vibration pattern is: wait 0 ms, vibrate for 1000 ms, then pause for 500 ms.
            channel.setVibrationPattern(new long[]{0, 1000, 500});
            channel.enableVibration(true);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        return notificationManager;
    }

    /**
     * This creates the channel itself, so it can be used without push.
     */
    public static Notification getNotification(Context context, Bundle bundle) {
        createNotificationChannel(context, NOTIFICATION_CHANNEL_NAME, NOTIFICATION_CHANNEL_ID);
        Uri sound = Uri.parse("android.resource://" +  context.getPackageName() + "/2131820544");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setVibrate(new long[]{0, 100, 100})
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(sound)
                .setContentTitle(bundle.getString(NotificationHelper.KEY_NOTIFICATION_TITLE))
                .setAutoCancel(true)
                .setContentText(bundle.getString(NotificationHelper.KEY_NOTIFICATION_MESSAGE))
               .setPriority(Notification.PRIORITY_MAX)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bundle.getString(NotificationHelper.KEY_NOTIFICATION_MESSAGE)))
                .setContentIntent(getContentIntent(context,bundle));
        // The accent colour is only set on API 26 and later; older versions get just the small
        // icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setSmallIcon(R.drawable.ic_stat_ic_notification).setColor(context.getColor(R.color.colorPrimary));
        } else {
            builder.setSmallIcon(R.drawable.ic_stat_ic_notification);
        }
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        return builder.build();
    }

    /**
     * Each call uses a new NotificationID value as the request code. This keeps the pending
     * intents of separate notifications from merging, so each one keeps its own bundle.
     * FLAG_IMMUTABLE stops other apps from changing the extras.
     */
    private static PendingIntent getContentIntent(Context context,Bundle bundle) {

        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra(NotificationHelper.KEY_DATA,bundle);
        return PendingIntent.getActivity(context, NotificationID.getID(), intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Cancels every notification this app has posted, including the ones from NotificationUtils.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    /**
     * A counter shared by the whole process. The first call returns 1. The count starts again when
     * the process is recreated, so a new id can match an older notification that is still shown
     * and replace it.
     */
    public static class NotificationID {
        private final static AtomicInteger counter = new AtomicInteger(0);

        public static int getID() {
            return counter.incrementAndGet();
        }
    }
}
