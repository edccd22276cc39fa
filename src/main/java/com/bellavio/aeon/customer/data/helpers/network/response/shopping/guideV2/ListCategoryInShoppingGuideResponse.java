/*
 * Gson model for a shopping guide's category list: CategoryInShoppingGuideResponse items under
 * "param" plus nullable Integer "total" and "total_second" counts, each with a getter and setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListCategoryInShoppingGuideResponse extends BaseResponse {
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Second count, read from "total_second"; it is null when absent, so callers must check it
     * before unboxing.
     */
    @SerializedName("total_second")
    @Expose
    private Integer totalSecond;
    /**
     * Left null, not empty, when the reply has no "param" array, so iterate only after a null
     * check.
     */
    @SerializedName("param")
    @Expose
    private List<CategoryInShoppingGuideResponse> param = null;

    public Integer getTotalSecond() {
        return totalSecond;
    }

    public void setTotalSecond(Integer totalSecond) {
        this.totalSecond = totalSecond;
    }

    public List<CategoryInShoppingGuideResponse> getParam() {
        return param;
    }

    public void setParam(List<CategoryInShoppingGuideResponse> param) {
        this.param = param;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
