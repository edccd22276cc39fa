/*
 * Read-only code and name of one city, parsed by Gson; with no setters the values stay as
 * received, and a missing key gives null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A city where fresh food is delivered.
 */
public class CitySupportDeliFoodResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    public CitySupportDeliFoodResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
