/*
 * Describes one named bus location parsed by Gson, with its location code and a GPS target kept as
 * a raw string. It has the same fields and keys as TargetResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class LegResponse extends BaseResponse {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("bus_location_code")
    @Expose
    private String busLocationCode;
    /**
     * Stored as the raw string from "target_gps", and this class does no parsing or validation of
     * its format.
     */
    @SerializedName("target_gps")
    @Expose
    private String targetGps;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBusLocationCode() {
        return busLocationCode;
    }

    public void setBusLocationCode(String busLocationCode) {
        this.busLocationCode = busLocationCode;
    }

    public String getTargetGps() {
        return targetGps;
    }

    public void setTargetGps(String targetGps) {
        this.targetGps = targetGps;
    }
}
