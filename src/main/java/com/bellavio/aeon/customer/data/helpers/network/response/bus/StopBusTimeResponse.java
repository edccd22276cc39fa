package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A time a bus stops at a point: planned, whether it has passed (1), and whether it still runs.
 */
public class StopBusTimeResponse extends BaseResponse {

    @SerializedName("time")
    private String time;

    @SerializedName("pass_time")
    private int passTime;

    @SerializedName("active")
    private Integer active;

    public StopBusTimeResponse() {
    }

    public String getTime() {
        return time;
    }

    public int getPassTime() {
        return passTime;
    }

    public Integer getActive() {
        return active;
    }
}
