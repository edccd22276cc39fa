/*
 * Gson-bound reply holding a message, an access token and a ProfileResponse, read from "msg",
 * "access_token" and "login_user" beside the BaseResponse fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public class ForgetPassResponseVer2 extends BaseResponse {

    @SerializedName("msg")
    public String msg;

    @SerializedName("access_token")
    public String token;

    @SerializedName("login_user")
    public ProfileResponse loginUser;

    public ForgetPassResponseVer2(String token, ProfileResponse loginUser, String msg) {
        this.token = token;
        this.loginUser = loginUser;
        this.msg = msg;
    }

    /**
     * Gson can use this empty form; keys missing from the reply leave their fields null.
     */
    public ForgetPassResponseVer2() {
    }
}
