/*
 * Holds one order of the member as Gson reads it: the mall, the status with its history, rating,
 * points, totals, recipient and delivery details, payment, lines and cancellation notes. Nested
 * lists come in as OrderStatus steps under order_status and OrderDetail lines under order_details.
 * Besides plain getters, one method turns the point total into a display string through an Android
 * string resource, and only that method guards against a missing value.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import android.content.Context;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An order of the member, with its lines and status history.
 */
public class OrderResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("store_address")
    private String storeAddress;

    /**
     * The current status is a boxed Integer, with its text in statusName. It is null when the key
     * is missing, so comparing it with == against an int unboxes it and throws.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("status_name")
    private String statusName;

    /**
     * The status steps keep the order the JSON lists them in, and nothing here sorts them.
     */
    @SerializedName("order_status")
    private List<OrderStatus> orderStatus;

    @SerializedName("rate")
    private Integer rate;

    /**
     * getTotalPoint() returns this raw, and getTotalPoint(Context) formats it with a 0 fallback.
     */
    @SerializedName("total_point")
    private Long totalPoint;

    @SerializedName("order_at")
    private String orderAt;

    /**
     * Each amount here, together with totalTemp and deliveryFee, is taken as sent, and no field is
     * computed from the others.
     */
    @SerializedName("total")
    private Long total;

    @SerializedName("total_temp")
    private Long totalTemp;

    @SerializedName("delivery_fee")
    private Long deliveryFee;

    @SerializedName("recipient_name")
    private String recipientName;

    @SerializedName("recipient_phone")
    private String recipientPhone;

    @SerializedName("delivery_address")
    private String deliveryAddress;

    @SerializedName("note_customer")
    private String noteCustomer;

    @SerializedName("note_address")
    private String noteAddress;

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("order_details")
    private List<OrderDetail> orderDetails;

    @SerializedName("cancel_at")
    private String cancelAt;

    @SerializedName("cancel_note")
    private String cancelNote;

    @SerializedName("staff_note")
    private String staffNote;

    public OrderResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public List<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    public Integer getRate() {
        return rate;
    }

    public Long getTotalPoint() {
        return totalPoint;
    }

    public String getOrderAt() {
        return orderAt;
    }

    public Long getTotal() {
        return total;
    }

    public Long getTotalTemp() {
        return totalTemp;
    }

    public Long getDeliveryFee() {
        return deliveryFee;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getNoteCustomer() {
        return noteCustomer;
    }

    public String getNoteAddress() {
        return noteAddress;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<OrderDetail> getOrderDetails() {
        return orderDetails;
    }

    public String getCancelAt() {
        return cancelAt;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public String getStaffNote() {
        return staffNote;
    }

    /**
     * The points the order earns, as the screens show them ("N điểm").
     */
    public String getTotalPoint(Context context) {
        // A null totalPoint becomes 0, so the format argument is always a string: 150 gives "150",
        // and a missing key gives "0".
        return context.getString(R.string.account_detail_points, String.valueOf(totalPoint == null ? 0 : totalPoint));
    }
}
