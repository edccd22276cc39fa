/*
 * Request body with a phone number and an environment field that the constructor always sets to 1;
 * environment is private and has no setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class OTPRegisterParam extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;

    @Expose
    @SerializedName("environment")
    private int environment;

    public OTPRegisterParam(String phone) {
        this.phone = phone;
        this.environment = 1;
    }
}
