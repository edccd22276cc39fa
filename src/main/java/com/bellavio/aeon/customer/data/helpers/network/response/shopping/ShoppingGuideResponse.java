/*
 * Read-only data of one guide parsed by Gson: its uuid, name, description, image URL and start and
 * end dates. There are no setters, so each value stays as the server sent it.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A shopping guide (mailer) of a mall.
 */
public class ShoppingGuideResponse extends BaseResponse {

    @SerializedName("shopping_guide_uuid")
    private String shoppingGuideUuid;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("url_image")
    private String urlImage;

    /**
     * The dates are kept as raw strings, and nothing here parses, validates or compares them.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    public ShoppingGuideResponse() {
    }

    public String getShoppingGuideUuid() {
        return shoppingGuideUuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
