/*
 * Pairs an order code with a cancel note, written as order_code and cancel_note. Both fields are
 * public, so a caller can change them after the constructor runs.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class CancelOrderParam extends BaseParam {
    @Expose
    @SerializedName("order_code")
    public String orderCode;

    @Expose
    @SerializedName("cancel_note")
    public String cancelNote;

    public CancelOrderParam(String orderCode, String cancelNote) {
        super();
        this.orderCode = orderCode;
        this.cancelNote = cancelNote;
    }
}
