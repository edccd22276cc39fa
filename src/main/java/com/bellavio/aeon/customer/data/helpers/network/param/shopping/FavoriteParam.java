/*
 * Holds a store string plus start and end integers.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class FavoriteParam extends BaseParam {

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    @Expose
    @SerializedName("store")
    public String store;

    /**
     * Takes store first even though that field is declared last; the fields are public, so they
     * can also be changed after construction.
     */
    public FavoriteParam(String store, int start, int end) {
        this.start = start;
        this.end = end;
        this.store = store;
    }
}
