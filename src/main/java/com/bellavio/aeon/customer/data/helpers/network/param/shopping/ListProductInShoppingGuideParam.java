/*
 * Carries a shopping reference id, an int store code and start/end integers, keyed
 * shopping_refer_id, store_code, start and end.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class ListProductInShoppingGuideParam extends BaseParam {
    @Expose
    @SerializedName("shopping_refer_id")
    public String shopping_refer_id;

    @Expose
    @SerializedName("store_code")
    public int store_code;

    @Expose
    @SerializedName("start")
    public int start;

    @Expose
    @SerializedName("end")
    public int end;

    /**
     * Fills the same four keys as DetailShoppingGuideParam, but here the fields are public and can
     * be changed after construction.
     */
    public ListProductInShoppingGuideParam(String shopping_refer_id, int store_code, int start, int end) {
        this.shopping_refer_id = shopping_refer_id;
        this.store_code = store_code;
        this.start = start;
        this.end = end;
    }
}
