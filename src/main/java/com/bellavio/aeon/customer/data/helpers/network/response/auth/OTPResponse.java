/*
 * Gson-bound OTP reply reading "msg", "code", "message" and "registration_navigation_code" into
 * four fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class OTPResponse extends BaseResponse {

    /**
     * "msg" lands in OTPCode, while "message" lands in msg; the names cross over.
     */
    @SerializedName("msg")
    public String OTPCode;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String msg;

    @SerializedName("registration_navigation_code")
    public int NavigationCode = -1;
}
