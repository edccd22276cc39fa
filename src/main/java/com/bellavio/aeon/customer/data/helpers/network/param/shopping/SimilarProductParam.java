/*
 * Builds the data for a similar-products lookup. The store is taken as passed, and the category
 * and product values are taken from a ProductResponse.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;

public class SimilarProductParam extends BaseParam {
    @Expose
    @SerializedName("store")
    private String store;

    @Expose
    @SerializedName("cate")
    private String cate;

    @Expose
    @SerializedName("product")
    private String product;

    public SimilarProductParam() {
    }

    /**
     * productResponse must not be null. String.valueOf turns its category code into the text that
     * is sent as cate, and getUuid supplies product.
     */
    public SimilarProductParam(String store, ProductResponse productResponse) {
        this.store = store;
        this.cate = String.valueOf(productResponse.getCateCode());
        this.product = productResponse.getUuid();
    }
}
