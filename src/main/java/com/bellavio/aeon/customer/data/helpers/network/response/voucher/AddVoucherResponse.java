/*
 * Gson model for the reply to adding vouchers: the resulting GetVoucherResponse list under
 * "vouchers" and an int "point" that reads 0 when its key is absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.voucher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class AddVoucherResponse extends BaseResponse{
    @SerializedName("vouchers")
    @Expose
    public List<GetVoucherResponse> vouchers;
    @SerializedName("point")
    @Expose
    public int point;
}
