/*
 * Holds one bus parking history entry from JSON: a bus location code and a time string, with plain
 * getters and setters.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class HistoryParkBusResponse extends BaseResponse {
    @SerializedName("bus_location_code")
    @Expose
    private String busLocationCode;
    /**
     * Starts as an empty string rather than null, so it stays non-null if the reply has no "time"
     * key.
     */
    @SerializedName("time")
    @Expose
    private String time = "";

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public void setBusLocationCode(String busLocationCode) {
        this.busLocationCode = busLocationCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
