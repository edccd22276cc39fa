package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A reason to cancel an order; type 1 asks for the member's own text.
 */
public class CancelOrderReasonResponse extends BaseResponse {

    @SerializedName("type")
    private Integer type;

    @SerializedName("reason")
    private String reason;

    public CancelOrderReasonResponse() {
    }

    public Integer getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
