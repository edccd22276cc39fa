/*
 * Carries a from/to date pair as strings, plus start and end integers.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetOrderByCustomerParam extends BaseParam {

    /**
     * Sent as given; no date format is checked or applied here, so the caller must supply whatever
     * format the server expects.
     */
    @Expose
    @SerializedName("from_date")
    public String from_date;

    @Expose
    @SerializedName("to_date")
    public String to_date;

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    /**
     * Arguments map one to one onto from_date, to_date, start and end.
     */
    public GetOrderByCustomerParam(String from_date, String to_date, int start, int end) {
        this.from_date = from_date;
        this.to_date = to_date;
        this.start = start;
        this.end = end;
    }
}
