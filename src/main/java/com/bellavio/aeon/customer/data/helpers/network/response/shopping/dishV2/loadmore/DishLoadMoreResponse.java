/*
 * Gson model for a paged dish list: "param" holds the page's ParamFoodResponse items and "total" a
 * count, with getters and setters so callers can also build or patch a reply by hand.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;

import java.util.List;

public class DishLoadMoreResponse extends BaseResponse {
    @SerializedName("param")
    @Expose
    private List<ParamFoodResponse> param;
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Builds a reply locally from a list and count already held; the list reference is stored as
     * given.
     */
    public DishLoadMoreResponse(List<ParamFoodResponse> data, Integer total) {
        this.param = data;
        this.total = total;
    }

    /**
     * No-argument constructor, leaving both fields null until Gson or the setters fill them.
     */
    public DishLoadMoreResponse() {
    }

    public List<ParamFoodResponse> getParam() {
        return param;
    }

    public void setParam(List<ParamFoodResponse> param) {
        this.param = param;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
