/*
 * Pairs an event id string with an int store code and start/end integers, all public.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ListProductHighLightParam extends BaseParam {

    /**
     * The uuid field is written as event, and store_code is written as store.
     */
    @Expose
    @SerializedName("event")
    public String uuid;

    /**
     * As an int, this key always serializes as a JSON number and defaults to 0.
     */
    @Expose
    @SerializedName("store")
    public int store_code;

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    public ListProductHighLightParam(String uuid, int store_code, int start, int end) {
        this.uuid = uuid;
        this.store_code = store_code;
        this.start = start;
        this.end = end;
    }
}
