/*
 * Gson model for a single dish-detail reply: the "param" object maps to a DishDetailResponse and
 * "total" to a nullable Integer, both exposed only through getters, alongside whatever
 * BaseResponse carries.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class DetailDishResponse extends BaseResponse {
    @SerializedName("param")
    @Expose
    private DishDetailResponse param;
    @SerializedName("total")
    @Expose
    private Integer total;

    public DishDetailResponse getParam() {
        return param;
    }

    public Integer getTotal() {
        return total;
    }
}
