/*
 * Holds a shopping-guide category with its products as Gson reads them from code, name and
 * products. Unlike DetailCategoryResponse, it has no url_image. ProductLoadmoreMailerResponse
 * returns a list of these under its param key. Absent keys, including products, leave fields null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A category of a shopping guide with its products.
 */
public class DetailCatelogyShoppingGuideResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("products")
    private List<ProductResponse> products;

    public DetailCatelogyShoppingGuideResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<ProductResponse> getProducts() {
        return products;
    }
}
