/*
 * Describes one selectable region by code and name, plus a selected flag. Unlike most responses
 * here it has setters and a three-argument constructor, so a region can be built or changed in
 * code as well as parsed by Gson.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A gift region.
 */
public class RegionResponse extends BaseResponse {

    @SerializedName("region_code")
    private String regionCode;

    @SerializedName("region_name")
    private String regionName;

    /**
     * Defaults to false when the key is missing. setSelected lets a list mark the chosen entry
     * after parsing.
     */
    @SerializedName("selected")
    private boolean selected;

    public RegionResponse() {
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public RegionResponse(String regionCode, String regionName, boolean selected) {
        this.regionCode = regionCode;
        this.regionName = regionName;
        this.selected = selected;
    }

    /**
     * Code of the region (same as getRegionCode).
     */
    public String getCode() {
        // Reads the same field as getRegionCode, so both return the same value.
        return regionCode;
    }
}
