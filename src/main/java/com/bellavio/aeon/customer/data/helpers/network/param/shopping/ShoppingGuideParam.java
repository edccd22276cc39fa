/*
 * Sends one int, held in the field named store, under the JSON key code instead of store.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ShoppingGuideParam extends BaseParam {

    @Expose
    @SerializedName("code")
    int store;

    public ShoppingGuideParam(int store) {
        this.store = store;
    }
}
