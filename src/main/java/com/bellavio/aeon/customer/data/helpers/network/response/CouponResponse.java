/*
 * Gson model for a coupon reply with two nested objects: a detail holding summary, code and
 * creation time, and an attached survey record.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponResponse {

    /**
     * Stays null when the "detail" key is absent, so callers must check it before reading.
     */
    @Expose
    @SerializedName("detail")
    public Detail detail;
    @Expose
    @SerializedName("survey")
    public Survey survey;

    public static class Detail {

        @Expose
        @SerializedName("summary")
        public String summary;
        @Expose
        @SerializedName("code")
        public String code;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
    }

    /**
     * Missing numeric fields stay 0 after Gson parsing, and the date strings are kept as sent, not
     * parsed.
     */
    public static class Survey {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("langcode")
        public String langcode;
        @Expose
        @SerializedName("order")
        public int order;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("link")
        public String link;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("start_date")
        public String startDate;
        @Expose
        @SerializedName("end_date")
        public String endDate;
        @Expose
        @SerializedName("reference_id")
        public String referenceId;
    }
}
