/*
 * Holds the number of gifts in the member's gift cart, read from the "total" key. Because the
 * field is an int, a missing key reads as 0.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * Number of gifts in the member's gift cart.
 */
public class TotalMyGiftResponse extends BaseResponse {

    @SerializedName("total")
    private int total;

    public TotalMyGiftResponse() {
    }

    public int getTotal() {
        return total;
    }
}
