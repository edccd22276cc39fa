/*
 * Gson model of an event list reply holding EventResponse entries in param, a total count and a
 * total_second figure. Setters allow each value to be replaced after parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;

import java.util.List;

public class ListEventResponse extends BaseResponse {
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * A primitive long, so it reads 0 rather than null when the reply lacks it.
     */
    @SerializedName("total_second")
    @Expose
    private long total_second;
    @SerializedName("param")
    @Expose
    private List<EventResponse> param = null;


    public List<EventResponse> getParam() {
        return param;
    }

    public Integer getTotal() {
        return total;
    }

    public long getTotal_second() {
        return total_second;
    }

    public void setTotal_second(long total_second) {
        this.total_second = total_second;
    }

    public void setParam(List<EventResponse> param) {
        this.param = param;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
