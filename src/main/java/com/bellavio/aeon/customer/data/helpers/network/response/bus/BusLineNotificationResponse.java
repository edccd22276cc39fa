/*
 * Gson data holder for one bus stop's notification settings: the stop's code and name, lists of
 * followed locations and notification times, two follow-time strings, direction labels and icon
 * flags. Each accessor reads or replaces a single field with no validation.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusLineNotificationResponse extends BaseResponse {

    /**
     * Read from bus_location_code and left null when the response leaves it out.
     */
    @Expose
    @SerializedName("bus_location_code")
    private String busLocationCode;
    @Expose
    @SerializedName("bus_location_name")
    private String busLocationName;
    /**
     * Both lists start empty, so a response without location_follow or time_notification gives an
     * empty list instead of null.
     */
    @Expose
    @SerializedName("location_follow")
    private List<LocationFollowResponse> locationFollow = new ArrayList<>();
    @Expose
    @SerializedName("time_notification")
    private List<TimeNotificationResponse> timeNotification = new ArrayList<>();
    @Expose
    @SerializedName("text_go")
    private String textGo;
    @Expose
    @SerializedName("text_back")
    private String textBack;
    /**
     * Kept as raw strings that nothing here parses, so their format is whatever the JSON carries.
     */
    @Expose
    @SerializedName("time_noti_follow")
    private String timeNotiFollow;
    @Expose
    @SerializedName("time_location_follow")
    private String timeLocationFollow;
    /**
     * show_icon_1 and show_icon_2 fill the forward and backward icon fields, and both are 0 when
     * the keys are absent.
     */
    @Expose
    @SerializedName("show_icon_1")
    private int showIconForward;
    @Expose
    @SerializedName("show_icon_2")
    private int showIconBackward;

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public void setBusLocationCode(String busLocationCode) {
        this.busLocationCode = busLocationCode;
    }

    public String getBusLocationName() {
        return busLocationName;
    }

    public void setBusLocationName(String busLocationName) {
        this.busLocationName = busLocationName;
    }

    /**
     * Returns the stored list rather than a copy, so edits by the caller change this response.
     */
    public List<LocationFollowResponse> getLocationFollow() {
        return locationFollow;
    }

    /**
     * Accepts null, which replaces the empty-list default.
     */
    public void setLocationFollow(List<LocationFollowResponse> locationFollow) {
        this.locationFollow = locationFollow;
    }

    public List<TimeNotificationResponse> getTimeNotification() {
        return timeNotification;
    }

    public void setTimeNotification(List<TimeNotificationResponse> timeNotification) {
        this.timeNotification = timeNotification;
    }

    public String getTextGo() {
        return textGo;
    }

    public void setTextGo(String textGo) {
        this.textGo = textGo;
    }

    public String getTextBack() {
        return textBack;
    }

    public void setTextBack(String textBack) {
        this.textBack = textBack;
    }

    public String getTimeLocationFollow() {
        return timeLocationFollow;
    }

    public void setTimeLocationFollow(String timeLocationFollow) {
        this.timeLocationFollow = timeLocationFollow;
    }

    public String getTimeNotiFollow() {
        return timeNotiFollow;
    }

    public void setTimeNotiFollow(String timeNotiFollow) {
        this.timeNotiFollow = timeNotiFollow;
    }

    public int getShowIconForward() {
        return showIconForward;
    }

    public void setShowIconForward(int showIconForward) {
        this.showIconForward = showIconForward;
    }

    public int getShowIconBackward() {
        return showIconBackward;
    }

    public void setShowIconBackward(int showIconBackward) {
        this.showIconBackward = showIconBackward;
    }
}
