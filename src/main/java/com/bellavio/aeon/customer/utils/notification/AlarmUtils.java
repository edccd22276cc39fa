package com.bellavio.aeon.customer.utils.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmControlObject;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmItem;
import com.bellavio.aeon.customer.receivers.busnotification.PollReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bus arrival reminders. The reminders the member set are stored as an AlarmControlObject that
 * PollReceiver checks on every minute tick, firing each one once a day at its time; PollReceiver
 * also re-arms an exact alarm so the app wakes up to tick.
 */
public final class AlarmUtils {

    private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})");

    private AlarmUtils() {
    }

    /**
     * Replaces the stored reminders by the ones of the list (entries whose notification time is not
     * "H:mm" are left out), then starts the minute ticks and the wake-up alarm. Reminders whose
     * time of the day has passed count as fired until the next day.
     */
    public static void setAlarm(Context context, List<CheckBusNotificationResponse> notifications) {
        List<AlarmItem> items = toAlarmItems(context.getString(R.string.bus_notification_title), notifications);
        new AlarmControlObject().setListAlarmItem(items);
        MyApplication.self().registerTimeTickReceive();
        PollReceiver.setNextAlarms(context);
    }

    static List<AlarmItem> toAlarmItems(String title, List<CheckBusNotificationResponse> notifications) {
        List<AlarmItem> items = new ArrayList<>();
        if (notifications == null) return items;
        for (CheckBusNotificationResponse notification : notifications) {
            if (notification == null || notification.getTimeNotificationFollow() == null) continue;
            Matcher matcher = TIME.matcher(notification.getTimeNotificationFollow());
            if (!matcher.find()) continue;
            int hour = Integer.parseInt(matcher.group(1));
            int minute = Integer.parseInt(matcher.group(2));
            if (hour > 23 || minute > 59) continue;
            String content = notification.getStartName() + " - " + notification.getEndName() + ": "
                    + notification.getLocationName() + " " + notification.getTimeLocationFollow();
            items.add(new AlarmItem(notification.getType(), hour, minute, notification.getBranchName(),
                    notification.getStartName(), notification.getEndName(), title, content,
                    notification.getBusLineCode(), false));
        }
        return items;
    }

    /**
     * Lets the system start PollReceiver after a reboot, so reminders are armed again.
     */
    public static void enableBootReceiver(Context context) {
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, PollReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
