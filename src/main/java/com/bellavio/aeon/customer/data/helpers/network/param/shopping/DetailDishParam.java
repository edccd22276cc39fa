/*
 * Pairs a string id with an int store code for a dish detail request.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class DetailDishParam extends BaseParam {

    /**
     * The field named uuid is written under the JSON key food_refer_id, so the name uuid never
     * appears in the JSON.
     */
    @Expose
    @SerializedName("food_refer_id")
    public String uuid;

    @Expose
    @SerializedName("store_code")
    public int store_code;

    public DetailDishParam(String uuid, int store_code) {
        this.uuid = uuid;
        this.store_code = store_code;
    }
}
