/*
 * Holds a category code, with start and end values as boxed Integers.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class LoadMoreDishParam extends BaseParam {

    @Expose
    @SerializedName("category_code")
    private String category_code;

    /**
     * Boxed instead of int, so these can be null; under Gson defaults a null start or end is left
     * out of the JSON.
     */
    @Expose
    @SerializedName("start")
    private Integer start;

    @Expose
    @SerializedName("end")
    private Integer end;

    /**
     * Leaves all three fields null, and with no setters they stay null.
     */
    public LoadMoreDishParam() {
    }

    public LoadMoreDishParam(String category_code, Integer start, Integer end) {
        this.category_code = category_code;
        this.start = start;
        this.end = end;
    }


}
