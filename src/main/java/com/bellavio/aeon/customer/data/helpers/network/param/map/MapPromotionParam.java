/*
 * Wraps one location id string, serialized under the JSON key location_id.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.map;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class MapPromotionParam extends BaseParam {
    @SerializedName("location_id")
    public String locationID;

    /**
     * Leaves locationID null; the public field can be assigned afterwards.
     */
    public MapPromotionParam() {

    }

    public MapPromotionParam(String locationID) {
        this.locationID = locationID;
    }
}
