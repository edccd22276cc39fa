/*
 * Request parameters for fetching the categories of a shopping guide: a shopping reference id and
 * a store, plus optional start and end bounds.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.shoppingguide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class GetCategoryInShoppingGuideParam extends BaseParam {

    @Expose
    @SerializedName("shopping_refer_id")
    private String shoppingReferId;

    @Expose
    @SerializedName("store")
    private String store;

    @Expose
    @SerializedName("start")
    private Integer start;

    @Expose
    @SerializedName("end")
    private Integer end;

    public GetCategoryInShoppingGuideParam(String shoppingReferId, String store, Integer start, Integer end) {
        this.shoppingReferId = shoppingReferId;
        this.store = store;
        this.start = start;
        this.end = end;
    }

    /**
     * Leaves start and end null; with Gson's default settings null fields are left out of the
     * JSON, so this form would carry only the two ids.
     */
    public GetCategoryInShoppingGuideParam(String shoppingReferId, String store) {
        this.shoppingReferId = shoppingReferId;
        this.store = store;
    }
}
