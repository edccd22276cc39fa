/*
 * Sends store, start and end integers under keys of the same names.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ProductParam extends BaseParam {

    @Expose
    @SerializedName("store")
    public int store;

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    /**
     * Takes store first, in the same order as GetEventParam; every value is an int, so none can be
     * null.
     */
    public ProductParam(int store, int start, int end) {
        this.store = store;
        this.start = start;
        this.end = end;
    }
}
