/*
 * Sends one int under the key store, set only through the constructor because the field is private
 * and has no setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class PopupHighlightParam extends BaseParam {

    @Expose
    @SerializedName("store")
    private int store;

    public PopupHighlightParam(int store) {
        this.store = store;
    }
}
