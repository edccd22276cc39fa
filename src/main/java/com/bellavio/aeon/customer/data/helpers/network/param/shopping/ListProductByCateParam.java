/*
 * Holds a store string and a category string plus start and end integers, keyed store, cate, start
 * and end.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ListProductByCateParam extends BaseParam {

    @Expose
    @SerializedName("store")
    private String store;

    @Expose
    @SerializedName("cate")
    private String cate;

    @Expose
    @SerializedName("start")
    private int start;

    @Expose
    @SerializedName("end")
    private int end;

    /**
     * All fields are private with no setters, so a different range or category needs a new
     * instance.
     */
    public ListProductByCateParam(String store, String cate, int start, int end) {
        this.store = store;
        this.cate = cate;
        this.start = start;
        this.end = end;
    }
}
