/*
 * Read-only Gson model of a product list reply: ProductResponse entries in param, a total count,
 * HotDealInCartResponseItem entries under hotdeal, and a promotion list. Any of these is null when
 * the reply omits it.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.HotDealInCartResponseItem;

import java.util.ArrayList;
import java.util.List;

public class ListProductResponse extends BaseResponse {
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("param")
    @Expose
    private List<ProductResponse> param = null;

    @SerializedName("hotdeal")
    @Expose
    private ArrayList<HotDealInCartResponseItem> hotdeal = null;

    /**
     * Kept as raw JsonElement trees, so any shape parses and callers must read the fields they
     * need themselves.
     */
    @SerializedName("promotion_list")
    @Expose
    private List<JsonElement> promotionList;

    public List<ProductResponse> getParam() {
        return param;
    }

    public Integer getTotal() {
        return total;
    }

    public ArrayList<HotDealInCartResponseItem> getHotdeal() {
        return hotdeal;
    }

    public List<JsonElement> getPromotionList() {
        return promotionList;
    }
}
