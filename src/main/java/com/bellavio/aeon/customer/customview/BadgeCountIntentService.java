/*
 * A background service that takes a count from a string extra in the intent and passes it to
 * BadgeUtils.setBadge. Each intent is handled on the service's worker thread.
 */
package com.bellavio.aeon.customer.customview;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.BadgeUtils;

public class BadgeCountIntentService extends IntentService {
    public static final String BADGE_COUNT_KEY = "badge_count";

    public BadgeCountIntentService() {
        super("BadgeCountIntentService");
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        AppLogger.error(this, "onHandleIntent");
        if (intent == null)
            return;
        try {
            if (intent.getExtras() != null) {
                // Bundle.getString returns null when the extra was stored as a non-String such as
                // an int. That null is then treated as empty and gives 0.
                String numberCountStr = intent.getExtras().getString(BADGE_COUNT_KEY);
                int badgeCount;
                if (TextUtils.isEmpty(numberCountStr)) {
                    badgeCount = 0;
                } else {
                    // A value such as "3a" throws NumberFormatException here. It is caught and
                    // logged below, and setBadge is not called.
                    badgeCount = Integer.parseInt(numberCountStr);
                }
                BadgeUtils.setBadge(getBaseContext(), badgeCount);
            }

        } catch (Exception ex) {
            AppLogger.error(this, "onHandleIntentService Error " + ex);
        }
    }
}
