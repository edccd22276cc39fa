/*
 * Holds the answer to placing an order as Gson reads it: the new order's code and the store_name
 * of its mall, both null if the JSON omits them.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * The order just placed: its code and mall.
 */
public class CreateOderReponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("store_name")
    private String storeName;

    public CreateOderReponse() {
    }

    public String getCode() {
        return code;
    }

    public String getStoreName() {
        return storeName;
    }
}
