/*
 * Holds one point as "lat" and "lng" doubles; a missing key leaves 0.0, which can't be told apart
 * from a real zero coordinate.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a route's bounds.
 */
public class LatlngResponse extends BaseResponse {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public LatlngResponse() {
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
