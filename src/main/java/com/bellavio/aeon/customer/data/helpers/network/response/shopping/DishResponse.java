/*
 * Carries one dish's food_uuid, name and image URL as parsed by Gson, read-only through getters.
 * EventResponse has a field under the same food_uuid key.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A dish of the recipe pages.
 */
public class DishResponse extends BaseResponse {

    @SerializedName("food_uuid")
    private String foodUuid;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    public DishResponse() {
    }

    public String getFoodUuid() {
        return foodUuid;
    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
