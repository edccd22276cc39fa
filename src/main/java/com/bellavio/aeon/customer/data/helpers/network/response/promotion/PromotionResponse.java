/*
 * Maps one event post of the promotion portal: its id, the id of its featured image, a title
 * object, the "_embedded" block and a language code. All are parsed by Gson and have no setters.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.child.Content;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.child.Embedded;
import com.google.gson.annotations.SerializedName;

/**
 * An event post of the promotion portal.
 */
public class PromotionResponse extends BaseResponse {

    @SerializedName("id")
    private int id;

    /**
     * An int, so a post without "featured_media" reads as 0.
     */
    @SerializedName("featured_media")
    private int featuredMedia;

    @SerializedName("title")
    private Content title;

    /**
     * Mapped from the "_embedded" key, and null when the post has none.
     */
    @SerializedName("_embedded")
    private Embedded embedded;

    @SerializedName("lang")
    private String lang;

    public PromotionResponse() {
    }

    public int getId() {
        return id;
    }

    public int getFeaturedMedia() {
        return featuredMedia;
    }

    public Content getTitle() {
        return title;
    }

    public Embedded getEmbedded() {
        return embedded;
    }

    public String getLang() {
        return lang;
    }
}
