/*
 * Request body that sends phone number, password, OTP code, device name and OS together, plus an
 * environment value that the constructor always sets to 1.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ProfitMemberParam extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;
    @Expose
    @SerializedName("password")
    public String password;
    /**
     * otp_code is written under the JSON key code, not otp_code.
     */
    @Expose
    @SerializedName("code")
    public String otp_code;
    @Expose
    @SerializedName("device_name")
    public String deviceName;
    @Expose
    @SerializedName("os")
    public String OS;
    /**
     * Unlike the OTP request bodies, environment is public here, so a caller can overwrite the 1
     * before sending.
     */
    @Expose
    @SerializedName("environment")
    public int environment;

    public ProfitMemberParam(String phone, String password, String otp_code, String deviceName, String OS) {
        this.phone = phone;
        this.password = password;
        this.otp_code = otp_code;
        this.deviceName = deviceName;
        this.OS = OS;
        this.environment = 1;
    }
}
