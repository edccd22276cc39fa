package com.bellavio.aeon.customer.utils.functions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Count of unread notifications on the launcher icon, for launchers that take the common badge
 * broadcast.
 */
public final class BadgeUtils {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final String EXTRA_BADGE_COUNT = "badge_count";
    public static final String EXTRA_PACKAGE_NAME = "badge_count_package_name";
    public static final String EXTRA_CLASS_NAME = "badge_count_class_name";

    private BadgeUtils() {
    }

    /**
     * Shows the count on the launcher icon; 0 or less removes the badge.
     */
    public static void setBadge(Context context, int count) {
        if (context == null) return;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_BADGE_COUNT, Math.max(count, 0));
        intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
        if (component != null) intent.putExtra(EXTRA_CLASS_NAME, component.getClassName());
        context.sendBroadcast(intent);
    }

    public static void clearBadge(Context context) {
        setBadge(context, 0);
    }
}
