/*
 * Holds a location-follow status reply parsed by Gson: a time string plus two integer flags, exist
 * and active, read from keys of the same names.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class LocationFollowResponse extends BaseResponse {
    @SerializedName("time_location")
    @Expose
    private String timeLocation;
    /**
     * Both ints stay 0 when their keys are absent, because Gson leaves primitive fields at their
     * Java default.
     */
    @SerializedName("exist")
    @Expose
    private int exist;
    @SerializedName("active")
    @Expose
    private int active;

    public String getTimeLocation() {
        return timeLocation;
    }

    public void setTimeLocation(String timeLocation) {
        this.timeLocation = timeLocation;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
