/*
 * Carries the details of a followed bus notification as parsed by Gson: start and end names, a
 * location name, a bus line code and a branch name, plus two time strings and an integer type. It
 * has only getters and setters, with no logic.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class CheckBusNotificationResponse extends BaseResponse {
    @SerializedName("start_name")
    @Expose
    private String startName;
    @SerializedName("end_name")
    @Expose
    private String endName;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * Filled from the JSON key "time", not from a key matching the field name. Renaming the field
     * is harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("time")
    @Expose
    private String timeLocationFollow;
    /**
     * Read from the short key "time_noti" rather than a name matching the field.
     */
    @SerializedName("time_noti")
    @Expose
    private String timeNotificationFollow;
    /**
     * Defaults to 1. Gson keeps that value when the reply has no "type" key, because the class is
     * built through its implicit no-argument constructor.
     */
    @SerializedName("type")
    @Expose
    private int type = 1;

    @SerializedName("bus_line_code")
    @Expose
    private String busLineCode;

    @SerializedName("branch_name")
    @Expose
    private String branchName;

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

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getTimeLocationFollow() {
        return timeLocationFollow;
    }

    public void setTimeLocationFollow(String timeLocationFollow) {
        this.timeLocationFollow = timeLocationFollow;
    }

    public String getTimeNotificationFollow() {
        return timeNotificationFollow;
    }

    public void setTimeNotificationFollow(String timeNotificationFollow) {
        this.timeNotificationFollow = timeNotificationFollow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBusLineCode() {
        return busLineCode;
    }

    public void setBusLineCode(String busLineCode) {
        this.busLineCode = busLineCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
