/*
 * Login request body built in one step by its six-argument constructor, which copies each argument
 * into the field at the same position; Gson maps them to phone_number, password, device_name, os,
 * fcm_token and otp_check.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class LoginParam extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("device_name")
    public String deviceName;
    @Expose
    @SerializedName("os")
    public String OS;
    @Expose
    @SerializedName("fcm_token")
    public String fcm_token;
    /**
     * otp_check is a String rather than a boolean, so the caller decides its exact text value.
     */
    @Expose
    @SerializedName("otp_check")
    public String otp_check;

    public LoginParam(String phone, String password, String deviceName, String OS, String fcm_token, String otp_check) {
        this.phone = phone;
        this.password = password;
        this.deviceName = deviceName;
        this.OS = OS;
        this.fcm_token = fcm_token;
        this.otp_check = otp_check;
    }
}
