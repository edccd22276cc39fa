/*
 * Wraps the JSON array under the key param as a list of CancelOrderReasonResponse entries. The
 * list is null when the key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reasons a member can give to cancel an order.
 */
public class ListReasonResponse extends BaseResponse {

    @SerializedName("param")
    private List<CancelOrderReasonResponse> param;

    public ListReasonResponse() {
    }

    public List<CancelOrderReasonResponse> getParam() {
        return param;
    }
}
