/*
 * Carries an order code, a rating note and a rating for Gson to write as order_code, rate_note and
 * rate.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class RatingOrderParam extends BaseParam {
    @Expose
    @SerializedName("order_code")
    private String orderCode;

    /**
     * The field ratingNote is written as rate_note. rate is an Integer, so a null rating is left
     * out under Gson's defaults.
     */
    @Expose
    @SerializedName("rate_note")
    private String ratingNote;

    @Expose
    @SerializedName("rate")
    private Integer rate;

    public RatingOrderParam(String orderCode, String ratingNote, Integer rate) {
        this.orderCode = orderCode;
        this.ratingNote = ratingNote;
        this.rate = rate;
    }
}
