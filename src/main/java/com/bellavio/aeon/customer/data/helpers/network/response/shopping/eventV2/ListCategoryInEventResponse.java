/*
 * Gson model for an event's category list: "param" maps to CategoryInEventResponse items, and
 * "total" and "total_second" map to two separate nullable Integer counts, each with a getter and
 * setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListCategoryInEventResponse extends BaseResponse {
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Filled from the JSON key "total_second"; it stays null when the reply omits that key, so
     * unboxing it without a check throws.
     */
    @SerializedName("total_second")
    @Expose
    private Integer totalSecond;
    /**
     * The explicit null matches the default, so the list stays null, not empty, unless the reply
     * includes "param".
     */
    @SerializedName("param")
    @Expose
    private List<CategoryInEventResponse> param = null;

    public Integer getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(Integer totalSecond) {
        this.totalSecond = totalSecond;
    }

    public List<CategoryInEventResponse> getParam() {
        return param;
    }

    public void setParam(List<CategoryInEventResponse> param) {
        this.param = param;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
