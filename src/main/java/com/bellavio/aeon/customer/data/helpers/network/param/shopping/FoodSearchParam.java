/*
 * Sends one food name string under the key foodname; the field is package-private with no
 * accessor, so only the constructor sets it.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class FoodSearchParam extends BaseParam {
    @Expose
    @SerializedName("foodname")
    String foodname;

    public FoodSearchParam(String foodname) {
        this.foodname = foodname;
    }
}
