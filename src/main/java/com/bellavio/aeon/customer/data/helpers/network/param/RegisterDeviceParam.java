/*
 * Request body that sends a push token under fcm_token together with a version string; both stay
 * null when the no-argument constructor is used.
 */
package com.bellavio.aeon.customer.data.helpers.network.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterDeviceParam extends BaseParam {

    @Expose
    @SerializedName("fcm_token")
    public String token;
    @Expose
    @SerializedName("version")
    public String version;
    public RegisterDeviceParam() {
    }

    public RegisterDeviceParam(String token, String version) {
        this.token = token;
        this.version = version;
    }
}
