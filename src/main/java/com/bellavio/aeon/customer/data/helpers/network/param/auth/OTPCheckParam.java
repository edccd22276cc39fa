/*
 * Request body that sends a phone number and the code entered for it, under phone_number and code.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

/**
 * Param : for OTP check
 */
public class OTPCheckParam extends BaseParam {

    @Expose
    @SerializedName("phone_number")
    public String phone;
    @Expose
    @SerializedName("code")
    public String code;

    /**
     * Nothing is validated here; a null argument yields a missing key under default Gson settings.
     */
    public OTPCheckParam(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
