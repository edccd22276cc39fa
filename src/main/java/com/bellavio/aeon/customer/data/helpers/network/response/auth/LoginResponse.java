/*
 * Gson-bound login reply: "login_user" becomes a ProfileResponse and "access_token" the token
 * string, on top of the BaseResponse fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public class LoginResponse extends BaseResponse {
    @Expose
    @SerializedName("login_user")
    public ProfileResponse loginUser;
    @Expose
    @SerializedName("access_token")
    public String token;

    public LoginResponse(ProfileResponse loginUser, String token) {
        this.loginUser = loginUser;
        this.token = token;
    }

    public LoginResponse() {
    }
}
