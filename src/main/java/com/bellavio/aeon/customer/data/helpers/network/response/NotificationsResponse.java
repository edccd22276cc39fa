/*
 * One page of notifications: a list under "data" and a "cursor" string, which callers can also
 * build directly through the two-argument constructor.
 */
package com.bellavio.aeon.customer.data.helpers.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class NotificationsResponse extends BaseResponse {

    @Expose
    @SerializedName("cursor")
    public String cursor;

    @Expose
    @SerializedName("data")
    public List<Notification> data;

    public NotificationsResponse() {
    }

    public NotificationsResponse(List<Notification> data, String cursor) {
        this.data = data;
        this.cursor = cursor;
    }

    public static class Notification {
        /**
         * Named type codes 1 to 9 for comparing with the type field. None is 0, so a missing type,
         * which Gson leaves at 0, matches no constant.
         */
        public static final int NONE = 1;
        public static final int PROMOTION = 2;
        public static final int ADD_VOUCHER = 3;
        public static final int USE_VOUCHER = 4;
        public static final int COUPON = 5;
        public static final int BIRTHDAY = 6;
        public static final int ADD_POINT = 7;
        public static final int BUS = 8;
        public static final int EVENT = 9;

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("langcode")
        public String langcode;
        @Expose
        @SerializedName("customer_id")
        public int customerId;
        @Expose
        @SerializedName("title")
        public String title;
        /**
         * The JSON key is the capitalised "Data", distinct from the outer "data" list, and its
         * value is kept as a raw string.
         */
        @Expose
        @SerializedName("Data")
        public String Data;
        @Expose
        @SerializedName("type")
        public int type;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("created_by")
        public int createdBy;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        /**
         * Defaults to false when the key is absent from the JSON.
         */
        @Expose
        @SerializedName("is_read")
        public boolean isRead;
        @Expose
        @SerializedName("ref_id")
        public String refId;
        @Expose
        @SerializedName("body")
        public String body;
    }
}
