/*
 * Gson maps the "code" key, not "msg", into OTPCode, alongside the BaseResponse fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class OTPRegisterResponse extends BaseResponse {

    @SerializedName("code")
    public String OTPCode;
}
