package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the check before an order is placed: type tells which problem the cart has.
 */
public class CheckOrderResponse extends BaseResponse {

    @SerializedName("type")
    private int type;

    @SerializedName("time")
    private String time;

    @SerializedName("message")
    private String message;

    public CheckOrderResponse() {
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getMessage() {
        return message;
    }
}
