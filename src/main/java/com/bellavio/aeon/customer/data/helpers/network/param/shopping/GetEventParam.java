/*
 * Holds an int store id with start and end integers, each of them package-private.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetEventParam extends BaseParam {

    @Expose
    @SerializedName("start")
    int start;

    @Expose
    @SerializedName("end")
    int end;

    @Expose
    @SerializedName("store")
    int store;

    /**
     * Argument order is store, start, end, while HighlightParam takes start, end, store, so
     * swapping the two calls silently mixes up the values.
     */
    public GetEventParam(int store_id, int start, int end) {
        this.start = start;
        this.end = end;
        this.store = store_id;
    }
}
