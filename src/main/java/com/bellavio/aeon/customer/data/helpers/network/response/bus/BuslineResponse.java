/*
 * Wraps the BusTripResponse list read from the "param" key; getParam returns it as parsed, or null
 * when the key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Bus lines that serve a mall.
 */
public class BuslineResponse extends BaseResponse {

    @SerializedName("param")
    private List<BusTripResponse> param;

    public BuslineResponse() {
    }

    public List<BusTripResponse> getParam() {
        return param;
    }
}
