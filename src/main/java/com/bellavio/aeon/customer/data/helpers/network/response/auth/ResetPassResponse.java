/*
 * Gson maps the reply's "msg" key into message, next to the BaseResponse fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class ResetPassResponse extends BaseResponse {
    @SerializedName("msg")
    public String message;
}
