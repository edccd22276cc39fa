/*
 * Handles an incoming broadcast for a pushed message and refreshes the unread-news badge. In both
 * foreground and background it bumps the shared unread counter in NotificationHelper when one is
 * kept, updates the launcher badge and posts sticky EventBus events so screens refresh. Only in
 * the background, and only when the counter is -1, does it read the badge string from the intent
 * extras and start BadgeCountIntentService under a wake lock.
 */
package com.bellavio.aeon.customer.firebase.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.bellavio.aeon.customer.customview.BadgeCountIntentService;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.main.events.EventUpdateCountNotReadNews;
import com.bellavio.aeon.customer.ui.news.EventNewsRefresh;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.BadgeUtils;
import com.bellavio.aeon.customer.utils.functions.LifecycleUtils;

import org.greenrobot.eventbus.EventBus;

public class FirebaseBackgroundReceiver extends WakefulBroadcastReceiver {
    private static final String GCM_NOTIFICATION_BADGE = "gcm.notification.badge";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The foreground case shares the badge and news refresh with the background case but
        // returns before any extras are read or the service is started.
        if (!LifecycleUtils.isAppBackground) { //Foreground
            refreshBadgeAndNews();
            return;
        }

        AppLogger.error(this, "onReceiveNotificationData");
        refreshBadgeAndNews();
        try {
            AppLogger.debug("FirebaseBackgroundReceiver", "countNotReadNews = "+ NotificationHelper.countNotReadNews);
            // A counter of -1 is not incremented by refreshBadgeAndNews, so the badge value is
            // taken from the message extras instead.
            if (NotificationHelper.countNotReadNews == -1) {
                // Stays empty when the intent has no extras; getString can still yield null when
                // the badge key is absent.
                String badgeCount = "";
                Bundle keys = intent.getExtras();
                if(null != keys){
                    for (String key : keys.keySet()) {
                        AppLogger.debug("FirebaseBackgroundReceiver", " " + key + " => " + keys.get(key) + ";");
                    }
                    badgeCount = keys.getString(GCM_NOTIFICATION_BADGE);
                }
                sendToIntentService(context, badgeCount);
            }

        } catch (Exception e) {
            AppLogger.error(this, "onReceiveNotificationData Error" + e);
        }
    }

    private void refreshBadgeAndNews() {
        // Increments the static counter only when it is not -1, e.g. 3 becomes 4 and the badge is
        // set to 4.
        if(NotificationHelper.countNotReadNews != -1){
            NotificationHelper.countNotReadNews++;
            if(DataProvider.provideContext() != null){
                BadgeUtils.setBadge(DataProvider.provideContext(), NotificationHelper.countNotReadNews);
            }

            EventBus.getDefault().postSticky(new EventUpdateCountNotReadNews(-1));
        }

        // Posted sticky on every call, so a subscriber registering later still receives the latest
        // refresh.
        EventBus.getDefault().postSticky(new EventNewsRefresh());
    }

    private void sendToIntentService(Context context, String badgeCount) {
        Intent services = new Intent(context, BadgeCountIntentService.class);
        services.putExtra("badge_count", badgeCount);
        // The WakefulBroadcastReceiver helper holds a wake lock while the service is started.
        startWakefulService(context, services);
    }

}
