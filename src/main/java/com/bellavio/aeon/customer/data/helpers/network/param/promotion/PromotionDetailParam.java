/*
 * Carries one string under the JSON key _embed, set through the constructor or the public field.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.promotion;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class PromotionDetailParam extends BaseParam {
    @SerializedName("_embed")
    public String _embed;

    public PromotionDetailParam(String _embed) {
        this._embed = _embed;
    }
}
