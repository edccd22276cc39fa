/*
 * Carries a from/to integer pair as the JSON keys from and to; unlike most classes here it has no
 * BaseParam parent and no accessors.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.gift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMyGiftParam {

    @Expose
    @SerializedName("from")
    private int from;

    @Expose
    @SerializedName("to")
    private int to;

    public GetMyGiftParam(int from, int to) {
        this.from = from;
        this.to = to;
    }
}
