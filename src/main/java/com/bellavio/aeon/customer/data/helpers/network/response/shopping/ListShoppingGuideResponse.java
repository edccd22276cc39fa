/*
 * Pairs the parsed guide list under param with a separate total from the server. Both getters
 * return null when their keys are absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Shopping guides of a mall, with the total count.
 */
public class ListShoppingGuideResponse extends BaseResponse {

    /**
     * The total is kept apart from the list, so it need not equal getParam().size().
     */
    @SerializedName("total")
    private Integer total;

    @SerializedName("param")
    private List<ShoppingGuideResponse> param;

    public ListShoppingGuideResponse() {
    }

    public Integer getTotal() {
        return total;
    }

    public List<ShoppingGuideResponse> getParam() {
        return param;
    }
}
