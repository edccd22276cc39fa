/*
 * Gson model of one customer order: identifiers, charge, total, payment and status codes,
 * cancellation details, an order note and a list of Order lines. Gson fills it through the no-arg
 * constructor, and callers can also build one directly with the full constructor. Every field is
 * public and has no accessor methods.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class GetOrderByCustomerResponse extends BaseResponse {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("code")
    @Expose
    public int code;
    @SerializedName("store_id")
    @Expose
    public int store_id;
    @SerializedName("cus_id")
    @Expose
    public int cus_id;
    /**
     * charge and total are float, so amounts above about 16.7 million can no longer hold every
     * whole unit exactly.
     */
    @SerializedName("charge")
    @Expose
    public float charge;
    @SerializedName("total")
    @Expose
    public float total;
    @SerializedName("payment")
    @Expose
    public int payment;
    @SerializedName("modify_by")
    @Expose
    public int modify_by;
    @SerializedName("cancel_at")
    @Expose
    public String cancel_at;
    @SerializedName("cancel_note")
    @Expose
    public String cancel_note;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("order_note")
    @Expose
    public String order_note;

    @SerializedName("order_detail")
    @Expose
    public List<Order> order_detail;

    /**
     * One line of the order, tying a product event to a store with quantity, unit price and line
     * total exactly as received; nothing here recomputes total from qty and price.
     */
    public static class Order {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("product_event_id")
        @Expose
        public int product_event_id;
        @SerializedName("store_id")
        @Expose
        public int store_id;
        @SerializedName("qty")
        @Expose
        public int qty;
        @SerializedName("price")
        @Expose
        public float price;
        @SerializedName("total")
        @Expose
        public float total;
        @SerializedName("status")
        @Expose
        public int status;
    }

    /**
     * The orders list is stored by reference in order_detail, so later changes to the caller's
     * list show through this object.
     */
    public GetOrderByCustomerResponse(int id, int code, int store_id, int cus_id, float charge, float total, int payment, int modify_by, String cancel_at, String cancel_note, int status, String order_note, List<Order> orders) {
        this.id = id;
        this.code = code;
        this.store_id = store_id;
        this.cus_id = cus_id;
        this.charge = charge;
        this.total = total;
        this.payment = payment;
        this.modify_by = modify_by;
        this.cancel_at = cancel_at;
        this.cancel_note = cancel_note;
        this.status = status;
        this.order_note = order_note;
        this.order_detail = orders;
    }

    /**
     * Gson sets fields after this constructor runs; numeric fields missing from the JSON stay 0
     * and strings stay null.
     */
    public GetOrderByCustomerResponse() {
    }
}
