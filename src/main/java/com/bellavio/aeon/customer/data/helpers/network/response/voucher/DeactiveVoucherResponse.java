/*
 * Gson model whose only own field is the "vouchers" array read as plain strings; the list is null
 * when the key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class DeactiveVoucherResponse extends BaseResponse {
    @SerializedName("vouchers")
    @Expose
    public List<String> vouchers;
}
