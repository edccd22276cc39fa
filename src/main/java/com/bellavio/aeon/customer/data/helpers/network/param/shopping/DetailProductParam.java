/*
 * Holds a ref string and a lang string, both set once in the constructor; unlike most classes
 * here, it does not extend BaseParam.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailProductParam {

    @Expose
    @SerializedName("ref")
    private String ref;

    @Expose
    @SerializedName("lang")
    private String lang;

    public DetailProductParam(String ref, String lang) {
        this.ref = ref;
        this.lang = lang;
    }
}
