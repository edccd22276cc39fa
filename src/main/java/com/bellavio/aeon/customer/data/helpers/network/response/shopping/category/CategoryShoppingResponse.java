/*
 * Wraps the category list under the param key; getParam returns null when the key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.category;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Root categories of the shop.
 */
public class CategoryShoppingResponse extends BaseResponse {

    @SerializedName("param")
    private List<ListCategoryShoppingResponse> param;

    public CategoryShoppingResponse() {
    }

    public List<ListCategoryShoppingResponse> getParam() {
        return param;
    }
}
