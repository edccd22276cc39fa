/*
 * Gson model of a page of fairs: a total count and the AeonFairResponse entries in param, which is
 * null when the reply omits it.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListAeonFairResponse extends BaseResponse {

    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("param")
    @Expose
    private List<AeonFairResponse> param = null;

    /**
     * The given list is stored as is, not copied.
     */
    public ListAeonFairResponse(Integer total, List<AeonFairResponse> param) {
        this.total = total;
        this.param = param;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<AeonFairResponse> getParam() {
        return param;
    }

    public void setParam(List<AeonFairResponse> param) {
        this.param = param;
    }
}
