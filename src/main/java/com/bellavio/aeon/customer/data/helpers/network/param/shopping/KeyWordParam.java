/*
 * Sends a start and an end integer as the keys start and end; it has the same shape as DishParam
 * but is a separate type.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class KeyWordParam extends BaseParam {

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    public KeyWordParam(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
