/*
 * Wraps the JSON array under the key param as a list of ParamFoodResponse themes, each carrying
 * its own dishes. getParam returns null if the key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Dish themes, each with its dishes.
 */
public class ListDishResponseV2 extends BaseResponse {

    @SerializedName("param")
    private List<ParamFoodResponse> param;

    public ListDishResponseV2() {
    }

    public List<ParamFoodResponse> getParam() {
        return param;
    }
}
