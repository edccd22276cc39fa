/*
 * Has the same shape as the gift page, but its entries are MyGiftResponse, which adds the source
 * program and can take newer state from a GiftDetailResponse. total and param stay null when their
 * keys are missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of the member's gift cart, with the total count.
 */
public class ListMyGiftResponse extends BaseResponse {

    @SerializedName("total")
    private Integer total;

    @SerializedName("param")
    private List<MyGiftResponse> param;

    public ListMyGiftResponse() {
    }

    public Integer getTotal() {
        return total;
    }

    public List<MyGiftResponse> getParam() {
        return param;
    }
}
