/*
 * Tracks a stored list of daily bus alarm items and posts a local notification for each item whose
 * time has arrived. Boot and poll broadcasts arrive in onReceive. Most paths end in setNextAlarms,
 * which arms a one-shot exact alarm two minutes ahead that sends the next poll, so each poll
 * schedules the one after it. Each poll compares the current hour and minute with every item not
 * yet fired, pushes a notification, marks the item alarmed and saves the whole object. A change of
 * day instead resets the object through updateDate and returns without re-arming. The static
 * PendingIntent is shared with cancelAlarms.
 */
package com.bellavio.aeon.customer.receivers.busnotification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bellavio.aeon.customer.data.helpers.local.prefs.BusNotificationPrefs;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmControlObject;
import com.bellavio.aeon.customer.data.model.busnotification.AlarmItem;
import com.bellavio.aeon.customer.notification.NotificationEvent;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.notification.NotificationMan;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.LifecycleUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PollReceiver extends BroadcastReceiver {
    /**
     * Request code shared by setNextAlarms and cancelAlarms; a PendingIntent matches only on the
     * same code, component and action, so all three must stay in step.
     */
    private static final int ALARM_ID = 1234567899;
    private static final String ACTION_POLL = "com.bellavio.aeon.customer.action.BUS_POLL";
    /**
     * Set only by setNextAlarms and null in a fresh process, which is why cancelAlarms falls back
     * to a lookup.
     */
    private static PendingIntent pi;
    public static boolean isPollRegister = false;

    private AlarmControlObject mAlarmObject;
    /**
     * Hour and minute of the last poll handled by this receiver instance, used to skip a second
     * pass in the same minute.
     */
    private int pre_hour;
    private int pre_minutes;


    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no action only reaches the logging branch.
        Log.e("TAG", "onReceive");
        if (intent.getAction() == null) {
            Log.e("TAG", "getAction = null");
        } else {
            Log.e("TAG", intent.getAction());

            switch (intent.getAction()) {
                case Intent.ACTION_BOOT_COMPLETED:
                    // Alarms set through AlarmManager do not survive a reboot, so the boot
                    // broadcast has to restart the chain.
                    mAlarmObject = BusNotificationPrefs.getInstance().getData();
                    if (mAlarmObject != null) {
                        BusNotificationPrefs.getInstance().putData(mAlarmObject.updateDate());
                    }
                    setNextAlarms(context);
                    break;
                case ACTION_POLL:
                case Intent.ACTION_TIME_TICK:
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendar.get(Calendar.MINUTE);

                    // Example: two broadcasts at 08:15 on the same instance; the second returns
                    // here and changes nothing.
                    if (this.pre_hour == hour && pre_minutes == minutes) return;
                    Log.e("TAG", " Giờ hiện tại: - " + hour + ":" + minutes);
                    mAlarmObject = BusNotificationPrefs.getInstance().getData();
                    if (mAlarmObject != null) {
                        // Example: stored date 14 and today the 15th; the object is replaced by
                        // updateDate's result and saved, no items are checked, pre_hour is not
                        // updated and no next alarm is set from this branch.
                        if (calendar.get(Calendar.DAY_OF_MONTH) != mAlarmObject.getDate()) {
                            mAlarmObject = mAlarmObject.updateDate();
                            BusNotificationPrefs.getInstance().putData(mAlarmObject);
                            return;
                        } else {
                            for (int i = 0; i < mAlarmObject.getListAlarmItem().size(); i++) {
                                if (!mAlarmObject.getListAlarmItem().get(i).isAlarmed()) {
                                    // fire once the current time has reached the alarm time
                                    if (hour > mAlarmObject.getListAlarmItem().get(i).getHour()
                                            || (hour == mAlarmObject.getListAlarmItem().get(i).getHour()
                                            && minutes >= mAlarmObject.getListAlarmItem().get(i).getMinute())) {
                                        // Example: an item for 08:30 fires at 08:30, or at 09:05
                                        // if polls were missed, because hour 9 is greater than 8;
                                        // at 08:29 it waits. The alarmed flag then keeps it from
                                        // firing again until the object is reset.
                                        pushLocalNotification(context, mAlarmObject.getListAlarmItem().get(i));
                                        mAlarmObject.getListAlarmItem().get(i).setAlarmed(true);
                                        Log.e("TAG", "Thong bao" + mAlarmObject.getListAlarmItem().get(i).getHour() + ":" + mAlarmObject.getListAlarmItem().get(i).getMinute());
                                    }
                                }


                            }
                            // Saving persists the alarmed flags, so a later poll, possibly on a
                            // new receiver instance, does not notify twice.
                            BusNotificationPrefs.getInstance().putData(mAlarmObject);
                        }
                    }
                    this.pre_hour = hour;
                    pre_minutes = minutes;
                    // Re-arming after every handled poll is what keeps the two-minute chain going.
                    setNextAlarms(context);
                    break;

            }
        }
    }

    public static void setNextAlarms(Context context) {
        Log.e("TAG", "setNextAlarms");
        AlarmManager alarmMgr;
        alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent pollReceiver = new Intent(context, PollReceiver.class);
        pollReceiver.setAction(ACTION_POLL);
        // getBroadcast returns the existing PendingIntent when one matches, and setting an alarm
        // with an equal PendingIntent replaces the earlier alarm, so only one poll alarm is ever
        // pending.
        pi = PendingIntent.getBroadcast(context, ALARM_ID, pollReceiver, PendingIntent.FLAG_IMMUTABLE);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 2);

        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze; older versions
        // use setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (alarmMgr != null) {
                alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
            }
        } else {
            if (alarmMgr != null) {
                alarmMgr.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pi);
            }
        }
    }

    public static void cancelAlarms(Context context) {
        AppLogger.error("TAG", "cancelAlarms");
        // Uses pi when set in this process; otherwise looks up an existing matching alarm intent.
        PendingIntent pending = pi != null ? pi : PendingIntent.getBroadcast(context, ALARM_ID,
                new Intent(context, PollReceiver.class).setAction(ACTION_POLL),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        // Null when pi was never set in this process and the FLAG_NO_CREATE lookup finds no
        // matching alarm, so there is nothing to cancel.
        if (pending != null) {
            AlarmManager alarmMgr;
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.cancel(pending);
        }
    }
    public static void pushLocalNotification(Context context, AlarmItem  item){
        // Five item fields joined by commas in this fixed order; whatever reads the extra must
        // split them in the same order.
        String extra =  item.getAeonName()+","+item.getIdBusRoute()+","+item.getStartName()+","+item.getEndName()+","+item.getBusLineType();
        Bundle bundle = new Bundle();
        bundle.putString(NotificationHelper.KEY_AEON_NOTIFICATION_TYPE,"8");
        bundle.putString(NotificationHelper.KEY_NOTIFICATION_TITLE,item.getTitle());
        bundle.putString(NotificationHelper.KEY_NOTIFICATION_MESSAGE,item.getContent());
        bundle.putString(NotificationHelper.KEY_NOTIFICATION_EXTRA,extra);
        bundle.putBoolean(NotificationHelper.KEY_NOTIFICATION_BEACON,true);
        // The foreground flag is set before the push. In the foreground a NotificationEvent is
        // also posted on the default EventBus so subscribers can react.
        if(LifecycleUtils.isAppBackground){
            NotificationHelper.isForeGround = false;
        }else {
            NotificationHelper.isForeGround = true;
            EventBus.getDefault().post(new NotificationEvent());
        }
        AppLogger.debug("pushNotification:",bundle.getString(NotificationHelper.KEY_NOTIFICATION_EXTRA));
        NotificationMan.push(context,bundle);
    }
}
