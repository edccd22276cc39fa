/*
 * Wraps the gift home data: the "param" key holds a list of GiftCategoryResponse, and each of
 * those carries its own gift list. param is null when the key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gift categories, each with its gifts.
 */
public class GiftIncentiveResponse extends BaseResponse {

    @SerializedName("param")
    private List<GiftCategoryResponse> param;

    public GiftIncentiveResponse() {
    }

    public List<GiftCategoryResponse> getParam() {
        return param;
    }
}
