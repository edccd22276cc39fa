/*
 * Gson-mapped pair of corner points, each a LatlngResponse read from the JSON keys "northeast" and
 * "southwest". The class only stores and returns them, with no checks.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class BoundsResponse extends BaseResponse {

    @Expose
    @SerializedName("northeast")
    private LatlngResponse northeast;
    @Expose
    @SerializedName("southwest")
    private LatlngResponse southwest;

    public LatlngResponse getNortheast() {
        return northeast;
    }

    public void setNortheast(LatlngResponse northeast) {
        this.northeast = northeast;
    }

    public LatlngResponse getSouthwest() {
        return southwest;
    }

    public void setSouthwest(LatlngResponse southwest) {
        this.southwest = southwest;
    }
}
