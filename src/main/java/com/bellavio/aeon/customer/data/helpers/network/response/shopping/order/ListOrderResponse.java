/*
 * Gson model for an order list: OrderResponse items under "param", a nullable Integer "total", and
 * a raw "promotion_list" kept as untyped JsonElement values.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListOrderResponse extends BaseResponse {
    /**
     * Entries stay as JsonElement, so each one may be an object, array or primitive and the caller
     * must inspect its shape; this list has a getter but no setter.
     */
    @Expose
    @SerializedName("promotion_list")
    private List<JsonElement> promotionList;
    @SerializedName("param")
    @Expose
    private List<OrderResponse> param = null;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<JsonElement> getPromotionList() {
        return promotionList;
    }

    public List<OrderResponse> getParam() {
        return param;
    }

    public void setParam(List<OrderResponse> param) {
        this.param = param;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
