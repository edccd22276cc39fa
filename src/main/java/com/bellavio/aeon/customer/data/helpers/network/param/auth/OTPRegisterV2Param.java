/*
 * Request body that, like the phone-only OTP body, fixes environment at 1 and adds the caller's
 * page number.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class OTPRegisterV2Param extends BaseParam {
    @Expose
    @SerializedName("phone_number")
    public String phone;

    @Expose
    @SerializedName("environment")
    private int environment;

    /**
     * The Java field is page_id, but Gson writes it under from_page; it is filled from the
     * constructor's page argument.
     */
    @Expose
    @SerializedName("from_page")
    private int page_id;

    public OTPRegisterV2Param(String phone, int page) {
        this.phone = phone;
        this.environment = 1;
        this.page_id = page;
    }
}
