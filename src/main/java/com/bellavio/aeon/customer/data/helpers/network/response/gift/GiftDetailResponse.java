package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A gift as the detail screen shows it; type tells what the gift is (voucher, product…).
 */
public class GiftDetailResponse extends BaseResponse {

    @SerializedName("type")
    private int type;

    @SerializedName("gift")
    private GiftResponse gift;

    public GiftDetailResponse() {
    }

    public int getType() {
        return type;
    }

    public GiftResponse getGift() {
        return gift;
    }
}
