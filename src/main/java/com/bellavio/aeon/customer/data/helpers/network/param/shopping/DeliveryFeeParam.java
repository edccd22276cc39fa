/*
 * Sends a single int under the JSON key store, fixed at construction because the field is private
 * and has no setter.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class DeliveryFeeParam extends BaseParam {

    @Expose
    @SerializedName("store")
    private int store;

    public DeliveryFeeParam(int store) {
        this.store = store;
    }
}
