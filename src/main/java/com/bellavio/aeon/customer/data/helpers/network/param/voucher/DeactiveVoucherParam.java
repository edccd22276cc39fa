/*
 * Request parameters for deactivating a batch of vouchers by their string ids, with a numeric
 * staff id.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

import java.util.List;

public class DeactiveVoucherParam extends BaseParam {
    @Expose
    @SerializedName("vouchers")
    public List<String> vouchers;

    @Expose
    @SerializedName("staff_id")
    public int staffId;

    public DeactiveVoucherParam() {
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public DeactiveVoucherParam(List<String> vouchers, int staffId) {
        this.vouchers = vouchers;
        this.staffId = staffId;
    }
}
