/*
 * Request body for adding a voucher: an amount and a type string, serialized under the keys
 * "amount" and "type".
 */
package com.bellavio.aeon.customer.data.helpers.network.param.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class AddVoucherParam extends BaseParam {
    @Expose
    @SerializedName("amount")
    public int amount = 0;

    @Expose
    @SerializedName("type")
    public String type = null;

    /**
     * Keeps the field defaults, amount 0 and type null.
     */
    public AddVoucherParam() {
    }

    public AddVoucherParam(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
