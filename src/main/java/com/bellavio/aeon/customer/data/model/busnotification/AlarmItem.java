/*
 * Holds one bus alarm: a bus line type, aeonName, startName and endName strings, an hour and
 * minute, title and content text, a route id and an isAlarmed flag. Apart from
 * updateAlarmItemStatus, which recomputes that flag from a given clock time, it is plain getters
 * and setters.
 */
package com.bellavio.aeon.customer.data.model.busnotification;

public class AlarmItem {

    private int busLineType;


    private String aeonName;
    private String startName;


    private String endName;

    private int hour;
    private int minute;
    private String title;
    private String content;
    private String idBusRoute;
    private boolean isAlarmed;

    public AlarmItem() {
    }

    public AlarmItem(int busLineType, int hour, int minute, String aeonName, String startName, String endName, String title, String content, String idBusRoute, boolean isAlarmed) {
        this.busLineType = busLineType;
        this.hour = hour;
        this.minute = minute;
        this.aeonName = aeonName;
        this.startName = startName;
        this.endName = endName;
        this.title = title;
        this.content = content;
        this.idBusRoute = idBusRoute;
        this.isAlarmed = isAlarmed;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIdBusRoute() {
        return idBusRoute;
    }

    public void setIdBusRoute(String idBusRoute) {
        this.idBusRoute = idBusRoute;
    }

    public boolean isAlarmed() {
        return isAlarmed;
    }

    public void setAlarmed(boolean alarmed) {
        isAlarmed = alarmed;
    }

    public int getBusLineType() {
        return busLineType;
    }

    public void setBusLineType(int busLineType) {
        this.busLineType = busLineType;
    }

    public String getAeonName() {
        return aeonName;
    }

    public void setAeonName(String aeonName) {
        this.aeonName = aeonName;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    /**
     * Sets isAlarmed only when the given time is strictly later than this item's time within one
     * day, with no date involved. For an item at 8:30, 9:05 gives true and 8:31 gives true; 8:30
     * gives false, and 7:59 gives false even though its minute is larger. Callers must therefore
     * pass a 24-hour hour, as AlarmControlObject does, and the flag drops back to false after
     * midnight.
     */
    public void updateAlarmItemStatus(int hour, int minute) {
        if (hour > this.hour) {
            isAlarmed = true;
        } else {
            isAlarmed = hour == this.hour && minute > this.minute;
        }
    }
}
