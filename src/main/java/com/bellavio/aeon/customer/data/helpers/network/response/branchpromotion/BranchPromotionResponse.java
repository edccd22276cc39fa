/*
 * Gson-bound page of BranchPromotion items with a paging cursor, plus three type constants.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class BranchPromotionResponse extends BaseResponse {
    public static final int TYPE_BEACON = 1;
    public static final int TYPE_STORE = 2;
    public static final int TYPE_LOCATION = 3;

    @SerializedName("cursor")
    public String cursor;

    @SerializedName("data")
    public List<BranchPromotion> data;

    /**
     * Unannotated; stays 0 unless a caller sets it or Gson finds a same-named key.
     */
    public long savedTime;
}
