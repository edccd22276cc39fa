/*
 * Gson maps "message", "code", "registration_navigation_code" and "member_name" into this
 * registration reply.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class OTPRegisterV2Response extends BaseResponse {

    @SerializedName("message")
    public String msg;

    @SerializedName("code")
    public String OTPCode;

    /**
     * Stays -1 when the reply lacks this key, as Gson keeps the initializer.
     */
    @SerializedName("registration_navigation_code")
    public int NavigationCode = -1;

    @SerializedName("member_name")
    public String Name;
}
