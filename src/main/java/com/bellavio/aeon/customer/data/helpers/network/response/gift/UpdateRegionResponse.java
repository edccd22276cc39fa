/*
 * Returns the area code the back end sends after a region change, read from "area_code". The value
 * is null when the key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a region change.
 */
public class UpdateRegionResponse extends BaseResponse {

    @SerializedName("area_code")
    private String areaCode;

    public UpdateRegionResponse() {
    }

    public String getAreaCode() {
        return areaCode;
    }
}
