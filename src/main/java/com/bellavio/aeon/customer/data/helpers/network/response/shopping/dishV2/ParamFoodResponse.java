/*
 * Holds one dish theme as Gson reads it from the keys code, name and foods. foods nests
 * FoodResponse entries, so a ListDishResponseV2 is read as param, then each theme's foods. Absent
 * keys leave fields null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A dish theme with its dishes.
 */
public class ParamFoodResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("foods")
    private List<FoodResponse> foods;

    public ParamFoodResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<FoodResponse> getFoods() {
        return foods;
    }
}
