/*
 * Wraps one ProductResponse parsed from the product key; the setter lets callers put in a
 * different product object after parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A spice of a dish: the product sold for it.
 */
public class SpiceDishResponse extends BaseResponse {

    @SerializedName("product")
    private ProductResponse product;

    public SpiceDishResponse() {
    }

    public ProductResponse getProduct() {
        return product;
    }

    public void setProduct(ProductResponse product) {
        this.product = product;
    }
}
