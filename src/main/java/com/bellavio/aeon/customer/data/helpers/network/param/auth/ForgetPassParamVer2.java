/*
 * Request body that pairs a phone number and new password with a code, device name and OS string,
 * all sent as JSON strings under snake_case keys.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ForgetPassParamVer2 extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;
    @Expose
    @SerializedName("password")
    public String password;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("device_name")
    public String deviceName;
    /**
     * The field OS keeps its upper-case Java name, but Gson writes it under the key os.
     */
    @Expose
    @SerializedName("os")
    public String OS;

    public ForgetPassParamVer2(String phone, String password, String code, String deviceName, String OS) {
        this.phone = phone;
        this.password = password;
        this.code = code;
        this.deviceName = deviceName;
        this.OS = OS;
    }
}
