/*
 * Gson model for a list of DetailCategoryResponse entries under "param", with the "total" and
 * "total_second" counts stored as primitive longs.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListProductV2Response extends BaseResponse {

    /**
     * Primitive long, so a missing "total" key reads as 0 rather than null; the same holds for
     * total_second below.
     */
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("total_second")
    @Expose
    private long total_second;
    @SerializedName("param")
    @Expose
    private List<DetailCategoryResponse> param = null;

    public List<DetailCategoryResponse> getParam() {
        return param;
    }

    public void setParam(List<DetailCategoryResponse> param) {
        this.param = param;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * The getter and setter keep the underscore form of the JSON key, unlike the camelCase
     * totalSecond in the other list replies.
     */
    public long getTotal_second() {
        return total_second;
    }

    public void setTotal_second(long total_second) {
        this.total_second = total_second;
    }
}
