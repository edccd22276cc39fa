/*
 * Holds store, key and category strings plus start and end integers, keyed store, key, cate, start
 * and end.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ProductByCateParam extends BaseParam {

    @Expose
    @SerializedName("store")
    private String store;

    @Expose
    @SerializedName("key")
    private String key;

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
     * The five arguments go to the fields in declared order, so the key string sits between store
     * and category.
     */
    public ProductByCateParam(String store, String key, String cate, int start, int end) {
        this.store = store;
        this.key = key;
        this.cate = cate;
        this.start = start;
        this.end = end;
    }

    /**
     * The only accessor; the other four values cannot be read back from this object.
     */
    public int getStart() {
        return start;
    }
}
