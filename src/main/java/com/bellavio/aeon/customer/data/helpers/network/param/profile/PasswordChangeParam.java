/*
 * Carries the current and the new password as the JSON keys password and new_password, both set
 * together by the single constructor.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class PasswordChangeParam extends BaseParam {
    @SerializedName("password")
    @Expose
    public String currentPass;

    @SerializedName("new_password")
    @Expose
    public String newPass;

    /**
     * Argument order matters: the first string becomes password and the second becomes
     * new_password.
     */
    public PasswordChangeParam(String currentPass, String newPass) {
        this.currentPass = currentPass;
        this.newPass = newPass;
    }
}
