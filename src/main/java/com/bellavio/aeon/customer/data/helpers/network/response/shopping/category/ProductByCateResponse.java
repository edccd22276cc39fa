/*
 * Pairs one parsed list of products under param with the server's total count.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.category;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One page of products of a category or search, with the total count.
 */
public class ProductByCateResponse extends BaseResponse {

    /**
     * The total is boxed and separate from the list, so it may be null and need not equal the
     * page's size.
     */
    @SerializedName("total")
    private Integer total;

    @SerializedName("param")
    private List<ProductResponse> param;

    public ProductByCateResponse() {
    }

    public Integer getTotal() {
        return total;
    }

    public List<ProductResponse> getParam() {
        return param;
    }
}
