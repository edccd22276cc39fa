/*
 * Holds a bus schedule reply parsed by Gson: a list of BusPointResponse entries under the JSON key
 * "param", plus integer alarm and error_code values, exposed through plain getters and setters.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusScheduleResponse extends BaseResponse {
    /**
     * Starts as an empty list, so when the reply has no "param" key Gson leaves this list in place
     * rather than null.
     */
    @SerializedName("param")
    @Expose
    private List<BusPointResponse> busPointResponse = new ArrayList<>();
    @SerializedName("alarm")
    @Expose
    private int alarm;
    @SerializedName("error_code")
    @Expose
    private int errorCode;

    public BusScheduleResponse() {
    }

    public List<BusPointResponse> getBusPointResponse() {
        return busPointResponse;
    }

    public void setBusPointResponse(List<BusPointResponse> busPointResponse) {
        this.busPointResponse = busPointResponse;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
