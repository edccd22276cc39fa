package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a password reset by e-mail: the e-mail, the code sent to it and the new password.
 */
public class ResetPassParam extends BaseParam {

    @SerializedName("email")
    private String email;

    @SerializedName("code")
    private String code;

    @SerializedName("password")
    private String password;

    public ResetPassParam(String email, String code, String password) {
        this.email = email;
        this.code = code;
        this.password = password;
    }
}
