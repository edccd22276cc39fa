/*
 * Request body asking for an OTP, sending the phone number, an int screen chosen by the caller,
 * and an environment value.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class OTPParam extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;
    @Expose
    @SerializedName("screen")
    public int screen;

    /**
     * environment is private with no setter, so the constructor's fixed value 1 is what every
     * instance sends.
     */
    @Expose
    @SerializedName("environment")
    private int environment;

    public OTPParam(String phone, int screen) {
        this.phone = phone;
        this.screen = screen;
        this.environment = 1;
    }
}
