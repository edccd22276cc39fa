/*
 * Holds one shop promotion shown on the mall map: name, image, floor and validity dates. All are
 * strings parsed by Gson and have no setters.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A promotion of a shop on the mall map.
 */
public class LocationPromotion extends BaseResponse {

    @SerializedName("name")
    private String name;

    /**
     * startDate and endDate are kept exactly as sent; this class does not convert them.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("floor")
    private String floor;

    public LocationPromotion() {
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFloor() {
        return floor;
    }
}
