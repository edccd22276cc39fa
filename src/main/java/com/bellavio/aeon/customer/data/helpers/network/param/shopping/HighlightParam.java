/*
 * Holds start, end and store integers, all public and none nullable.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class HighlightParam extends BaseParam {

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;
    @Expose
    @SerializedName("store")
    public int store;

    /**
     * Store comes last here, unlike GetEventParam and ProductParam, which take it first.
     */
    public HighlightParam(int start, int end, int store) {
        this.start = start;
        this.end = end;
        this.store = store;
    }
}
