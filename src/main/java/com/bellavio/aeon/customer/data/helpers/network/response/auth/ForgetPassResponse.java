/*
 * Gson fills OTPCode from the reply's "msg" key; the rest comes from BaseResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class ForgetPassResponse extends BaseResponse {
    @SerializedName("msg")
    public String OTPCode;

}
