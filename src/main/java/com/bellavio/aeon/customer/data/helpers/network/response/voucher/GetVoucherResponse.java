/*
 * Gson model for one voucher, with public fields filled straight from snake_case JSON keys; all
 * dates stay as raw strings and are not parsed here.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

public class GetVoucherResponse extends BaseResponse {
    @SerializedName("category_code")
    @Expose
    public String categoryCode;
    @SerializedName("voucher_type")
    @Expose
    public String voucherType;
    /**
     * Boxed Long, so a missing price reads as null, whereas status and createdBy are primitive
     * ints that read 0 when absent.
     */
    @SerializedName("voucher_price")
    @Expose
    public Long voucherPrice;
    @SerializedName("status")
    @Expose
    public int status;
    /**
     * The field keeps the snake_case name current_date, unlike its camelCase neighbours.
     */
    @SerializedName("current_date")
    @Expose
    public String current_date;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("expire_date")
    @Expose
    public String expireDate;
    @SerializedName("condition_image")
    @Expose
    public String conditionImage;
    @SerializedName("created_by")
    @Expose
    public int createdBy;
    @SerializedName("voucher_code")
    @Expose
    public String voucherCode;
}
