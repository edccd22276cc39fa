/*
 * Wraps the param array of addresses. getParam returns the parsed list itself, or null when the
 * key is missing, so callers check it before iterating.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's delivery addresses.
 */
public class ListDeliveryAddressResponse extends BaseResponse {

    @SerializedName("param")
    private List<DeliveryAddressResponse> param;

    public ListDeliveryAddressResponse() {
    }

    public List<DeliveryAddressResponse> getParam() {
        return param;
    }
}
