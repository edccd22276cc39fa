/*
 * Holds one page of gifts in "param" plus the overall "total", parsed by Gson. total is an Integer
 * and param a list, so each stays null when its key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of gifts of a category, with the total count.
 */
public class ListGiftResponse extends BaseResponse {

    @SerializedName("total")
    private Integer total;

    @SerializedName("param")
    private List<GiftResponse> param;

    public ListGiftResponse() {
    }

    public Integer getTotal() {
        return total;
    }

    public List<GiftResponse> getParam() {
        return param;
    }
}
