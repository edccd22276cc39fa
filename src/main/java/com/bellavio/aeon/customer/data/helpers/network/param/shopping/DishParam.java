/*
 * Sends a start and an end integer under the keys start and end, passed through as given with no
 * check that start does not exceed end.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class DishParam extends BaseParam {

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    public DishParam(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
