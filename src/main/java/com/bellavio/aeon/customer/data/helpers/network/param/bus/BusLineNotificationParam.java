/*
 * Request body for a bus-line notification, holding line and location codes, a time-location
 * string, a notification time and a type in private fields with getters and setters. The full
 * constructor joins a list of times into one comma-separated string, so time_location reaches the
 * server as text, not a JSON array.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

import java.util.List;

public class BusLineNotificationParam extends BaseParam {

    @Expose
    @SerializedName("bus_line_code")
    private String busLineCode;
    @Expose
    @SerializedName("bus_location_code")
    private String busLocationCode;
    @Expose
    @SerializedName("time_location")
    private String timeLocation;
    @Expose
    @SerializedName("time_notification")
    private int timeNotification;
    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Leaves the strings null and the ints 0, so the setters must fill them before sending.
     */
    public BusLineNotificationParam() {
    }

    public BusLineNotificationParam(String busLineCode, String busLocationCode, List<String> timeLocationFollowList, int timeNotificationFollow, int type) {
        this.busLineCode = busLineCode;
        this.busLocationCode = busLocationCode;
        // Joins items with commas and no trailing separator: ["07:00", "08:30"] becomes
        // "07:00,08:30", a single item gets no comma, an empty list yields "", and a null list
        // throws NullPointerException at size().
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < timeLocationFollowList.size(); i++) {
            builder.append(timeLocationFollowList.get(i));
            if (i != timeLocationFollowList.size() - 1) {
                builder.append(",");
            }
        }
        this.timeLocation = builder.toString();
        this.timeNotification = timeNotificationFollow;
        this.type = type;
    }

    public String getBusLineCode() {
        return busLineCode;
    }

    public void setBusLineCode(String busLineCode) {
        this.busLineCode = busLineCode;
    }

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public void setBusLocationCode(String busLocationCode) {
        this.busLocationCode = busLocationCode;
    }

    public String getTimeLocation() {
        return timeLocation;
    }

    /**
     * Takes an already joined string and does no splitting or joining itself.
     */
    public void setTimeLocation(String timeLocation) {
        this.timeLocation = timeLocation;
    }

    public int getTimeNotification() {
        return timeNotification;
    }

    public void setTimeNotification(int timeNotification) {
        this.timeNotification = timeNotification;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
