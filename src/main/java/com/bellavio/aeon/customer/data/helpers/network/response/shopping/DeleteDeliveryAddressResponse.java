/*
 * Gson model for the delete-delivery-address reply, carrying only a msg string on top of
 * BaseResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class DeleteDeliveryAddressResponse extends BaseResponse {

    @SerializedName("msg")
    @Expose
    public String msg;

}
