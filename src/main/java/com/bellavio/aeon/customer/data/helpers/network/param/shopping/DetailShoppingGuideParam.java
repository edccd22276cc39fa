/*
 * Carries a reference id, an int store code and start/end integers. All four fields are private
 * with no accessors, so a constructor is the only way to set them.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class DetailShoppingGuideParam extends BaseParam {

    /**
     * Sent as shopping_refer_id, not under the field's own name.
     */
    @Expose
    @SerializedName("shopping_refer_id")
    private String uuid;

    @Expose
    @SerializedName("store_code")
    private int store_code;

    @Expose
    @SerializedName("start")
    private int start;

    @Expose
    @SerializedName("end")
    private int end;

    public DetailShoppingGuideParam(String uuid, int store_code, int start, int end) {
        this.uuid = uuid;
        this.store_code = store_code;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves uuid null and the three ints at 0, and nothing can change them afterwards.
     */
    public DetailShoppingGuideParam() {
    }
}
