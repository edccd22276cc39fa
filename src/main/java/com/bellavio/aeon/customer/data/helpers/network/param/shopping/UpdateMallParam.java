/*
 * Wraps one integer sid in a public field. As a primitive int it can never be null, so Gson always
 * writes it under the key sid.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class UpdateMallParam extends BaseParam {
    @Expose
    @SerializedName("sid")
    public int sid;

    public UpdateMallParam(int sid) {
        super();
        this.sid = sid;
    }
}
