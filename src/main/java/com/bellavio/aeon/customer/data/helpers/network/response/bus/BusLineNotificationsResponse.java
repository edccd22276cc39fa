/*
 * Gson wrapper for a list of bus-line notification entries, each a BusLineNotificationResponse,
 * stored under the key "param" next to an integer error_code.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class BusLineNotificationsResponse extends BaseResponse {

    @Expose
    @SerializedName("error_code")
    private int errorCode;
    /**
     * Starts empty, so a response with no param key gives an empty list; error_code is 0 when
     * absent.
     */
    @Expose
    @SerializedName("param")
    private List<BusLineNotificationResponse> param = new ArrayList<>();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<BusLineNotificationResponse> getParam() {
        return param;
    }

    public void setParam(List<BusLineNotificationResponse> param) {
        this.param = param;
    }
}
