/*
 * Holds the reply to an order update as Gson reads it: the order code and its status as a boxed
 * Integer, both null if the key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a cancel or rating of an order.
 */
public class UpdateOrderResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("status")
    private Integer status;

    public UpdateOrderResponse() {
    }

    public String getCode() {
        return code;
    }

    public Integer getStatus() {
        return status;
    }
}
