/*
 * Holds one page of promotions in "data" and the paging token in "cursor". The setters let a
 * caller replace either one after parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of promotions; cursor asks for the next page (null at the end).
 */
public class NewPromotionsResponse extends BaseResponse {

    @SerializedName("cursor")
    private String cursor;

    /**
     * Null when the key is missing, so check it before iterating.
     */
    @SerializedName("data")
    private List<NewPromotion> data;

    public NewPromotionsResponse() {
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public List<NewPromotion> getData() {
        return data;
    }

    public void setData(List<NewPromotion> data) {
        this.data = data;
    }
}
