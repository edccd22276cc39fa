/*
 * Holds one category of a shopping guide as Gson reads it from code, name and url_image, with no
 * products. DetailCatelogyShoppingGuideResponse is the form that carries them. Missing keys leave
 * fields null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A category of a shopping guide.
 */
public class CategoryInShoppingGuideResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    public CategoryInShoppingGuideResponse() {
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
}
