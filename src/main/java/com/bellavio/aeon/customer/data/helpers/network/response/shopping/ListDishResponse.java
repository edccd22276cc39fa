/*
 * Read-only Gson model of a dish list reply: the DishResponse entries in param and a total count,
 * each null when missing from the JSON.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListDishResponse extends BaseResponse {

    @SerializedName("param")
    @Expose
    private List<DishResponse> param = null;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<DishResponse> getParam() {
        return param;
    }

    public Integer getTotal() {
        return total;
    }
}
