/*
 * Request parameters that carry only a cursor string for the voucher history request.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.voucher;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class HistoryVoucherParam extends BaseParam {

    @SerializedName("cursor")
    public String cursor;


    /**
     * The no-arg form leaves cursor null.
     */
    public HistoryVoucherParam() {
    }

    public HistoryVoucherParam(String cursor) {
        this.cursor = cursor;
    }
}
