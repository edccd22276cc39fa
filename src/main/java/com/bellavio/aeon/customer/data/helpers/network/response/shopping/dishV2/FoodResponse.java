/*
 * Holds one dish as Gson reads it from the JSON keys food_uuid, name and url_image. The
 * no-argument constructor leaves every field null until Gson sets it, and only getters read the
 * fields back.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A dish of a dish theme.
 */
public class FoodResponse extends BaseResponse {

    @SerializedName("food_uuid")
    private String foodUuid;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    public FoodResponse() {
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
