/*
 * Gson model for a staff member's record: an int id that reads 0 when absent, plus the user name
 * and full name strings, each null when its key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class StaffInfoResponse extends BaseResponse {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("user_name")
    @Expose
    public String userName;
    @SerializedName("full_name")
    @Expose
    public String fullName;
}
