/*
 * Gson-bound reply with a ProfileResponse under "login_user" and a token under "access_token", the
 * same JSON shape as LoginResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public class ProfitMemberResponse extends BaseResponse {
    @Expose
    @SerializedName("login_user")
    public ProfileResponse loginUser;
    @Expose
    @SerializedName("access_token")
    public String token;

    public ProfitMemberResponse(ProfileResponse loginUser, String token) {
        this.loginUser = loginUser;
        this.token = token;
    }

    /**
     * Gson can create through this empty form; fields missing from the JSON stay null.
     */
    public ProfitMemberResponse() {
    }
}
