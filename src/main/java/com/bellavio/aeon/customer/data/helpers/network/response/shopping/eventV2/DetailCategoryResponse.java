/*
 * Holds a category with its products, filled either by Gson from code, name, url_image and
 * products, or by copying a CategoryInEventResponse. Both ListShoppingGuideV2Response and
 * ProductLoadmoreResponse hold lists of this type under param.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A category of an event or shopping guide with its products.
 */
public class DetailCategoryResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    @SerializedName("products")
    private List<ProductResponse> products;

    public DetailCategoryResponse() {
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

    /**
     * The same category as a detail entry, products included.
     */
    public DetailCategoryResponse(CategoryInEventResponse category) {
        // The constructor copies references, not contents: products is the same List object as in
        // the source category, so adding to or clearing one list changes the other.
        this.code = category.getCode();
        this.name = category.getName();
        this.urlImage = category.getUrlImage();
        this.products = category.getProducts();
    }
}
