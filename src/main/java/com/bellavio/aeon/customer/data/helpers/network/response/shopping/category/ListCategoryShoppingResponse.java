/*
 * Read-only code, name and image URL of one category parsed by Gson; each getter gives null for a
 * missing key.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.category;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A category of the shop.
 */
public class ListCategoryShoppingResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String url_image;

    public ListCategoryShoppingResponse() {
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl_image() {
        return url_image;
    }
}
