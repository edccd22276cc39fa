package com.bellavio.aeon.customer.lib.googlemap.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One origin-destination pair; status is "OK" when a route was found.
 */
public class Element {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("distance")
    @Expose
    private Distance distance;

    /**
     * Never null: a missing status reads as "".
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public Distance getDistance() {
        return distance;
    }
}
