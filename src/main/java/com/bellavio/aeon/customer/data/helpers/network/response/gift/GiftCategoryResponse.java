/*
 * Groups gifts under a category code, name and picture, all parsed by Gson. Each entry of the
 * gifts list is a full GiftResponse, and every field is private with a getter only, so other
 * classes cannot change the category after parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A gift category with its first gifts.
 */
public class GiftCategoryResponse extends BaseResponse {

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("url_image")
    private String urlImage;

    /**
     * Null when the "gifts" key is missing, so check it before iterating.
     */
    @SerializedName("gifts")
    private List<GiftResponse> gifts;

    public GiftCategoryResponse() {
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

    public List<GiftResponse> getGifts() {
        return gifts;
    }
}
