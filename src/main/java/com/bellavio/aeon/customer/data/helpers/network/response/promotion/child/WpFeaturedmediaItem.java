/*
 * Keeps only the source_url of a featured image as Gson parses it; the getter returns null when
 * the key is missing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The featured image of a portal post.
 */
public class WpFeaturedmediaItem implements Serializable {

    @SerializedName("source_url")
    private String sourceUrl;

    public WpFeaturedmediaItem() {
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
