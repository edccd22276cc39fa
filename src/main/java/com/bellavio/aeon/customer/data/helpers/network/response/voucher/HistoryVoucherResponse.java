/*
 * Gson model for a page of voucher history: a list of Voucher records under "data" and a "cursor"
 * string from the reply. The two-argument constructor lets callers build a page locally, while the
 * no-argument one leaves both fields null for Gson to fill.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class HistoryVoucherResponse extends BaseResponse{

    public HistoryVoucherResponse() {
    }

    public HistoryVoucherResponse(List<Voucher> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    /**
     * One history record; the type field is meant to hold TYPE_ADD or TYPE_USE, matching 1 and 2
     * in its own comment, but Gson stores any int the reply sends.
     */
    public static class Voucher{
        public static final int TYPE_ADD = 1;
        public static final int TYPE_USE = 2;
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("created_by")
        @Expose
        public int createdBy;
        @SerializedName("customer_id")
        @Expose
        public int customerId;
        @SerializedName("type")
        @Expose
        public int type; // 1 - Cộng điểm, 2 - Trừ điểm
        /**
         * Filled from the "description" key even though the field is named value.
         */
        @SerializedName("description")
        @Expose
        public String value;
        @SerializedName("amount")
        @Expose
        public int amount; // cộng - trừ tiền
        @SerializedName("point")
        @Expose
        public int point; // Điểm
        @SerializedName("status")
        @Expose
        public int status;
        @SerializedName("staff_id")
        @Expose
        public String staffId;
        @SerializedName("voucher_code")
        @Expose
        public String voucherCode;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
    }

    @SerializedName("cursor")
    @Expose
    public String cursor;
    @SerializedName("data")
    @Expose
    public List<Voucher> data;
}
