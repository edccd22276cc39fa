/*
 * Holds one category of a fair event as Gson reads it from code, name, url_image and products.
 * DetailCategoryResponse can be built from it by copying all four fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A category of a fair event with its first products.
 */
public class CategoryInEventResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    /**
     * These are the products sent with the category in this response. The DetailCategoryResponse
     * copy constructor hands this list object on unchanged.
     */
    @SerializedName("products")
    private List<ProductResponse> products;

    public CategoryInEventResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public List<ProductResponse> getProducts() {
        return products;
    }
}
