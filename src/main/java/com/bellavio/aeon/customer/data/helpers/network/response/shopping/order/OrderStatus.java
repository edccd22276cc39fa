/*
 * Holds one step of an order's history as Gson reads it: the status code reached, its name and the
 * process_time text, each null when absent. OrderResponse keeps these in its order_status list.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.order;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * One step of an order's history: the status reached and when.
 */
public class OrderStatus extends BaseResponse {

    @SerializedName("order_status")
    private Integer orderStatus;

    @SerializedName("status_name")
    private String statusName;

    @SerializedName("process_time")
    private String processTime;

    public OrderStatus() {
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getProcessTime() {
        return processTime;
    }
}
