/*
 * Keeps a list of bus alarm items with a snapshot of the current day of month, hour and minute,
 * and marks each item as alarmed when that snapshot is past the item's time. updateDate refreshes
 * the snapshot and re-marks the items. setListAlarmItem re-marks against the stored snapshot, then
 * hands the object to BusNotificationPrefs for storage. getJsonFromObject serializes the whole
 * object, snapshot included, with Gson.
 */
package com.bellavio.aeon.customer.data.model.busnotification;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellavio.aeon.customer.data.helpers.local.prefs.BusNotificationPrefs;

import java.util.Calendar;
import java.util.List;

public class AlarmControlObject {

    private int date;
    private int hour;
    private int minute;
    private List<AlarmItem> listAlarmItem;

    public AlarmControlObject() {
        updateDate();
    }

    /**
     * updateDate runs before the list is assigned, so no item is marked here until updateDate or
     * updateAlarmStatus is called again.
     */
    public AlarmControlObject(List<AlarmItem> listAlarmItem) {
        updateDate();
        this.listAlarmItem = listAlarmItem;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public List<AlarmItem> getListAlarmItem() {
        return listAlarmItem;
    }

    /**
     * Marks items against the stored hour and minute, not the current time, so call updateDate
     * first for fresh marks.
     */
    public void setListAlarmItem(List<AlarmItem> listAlarmItem) {
        this.listAlarmItem = listAlarmItem;
        updateAlarmStatus();
        BusNotificationPrefs.getInstance().putData(this);
    }

    public AlarmControlObject updateDate() {
        Calendar calendar = Calendar.getInstance();
        date = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        updateAlarmStatus();
        return this;
    }

    public void updateAlarmStatus() {
        if (listAlarmItem != null) {
            for (int i = 0; i < listAlarmItem.size(); i++) {
                listAlarmItem.get(i).updateAlarmItemStatus(hour, minute);
            }
        }
    }

    public String getJsonFromObject() {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(this, AlarmControlObject.class);
    }
}
