/*
 * Gson fills a term's id and name; the fields are public, so callers can also read or change them
 * directly.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A term (category) of a portal post.
 */
public class WpTermItemItem implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public WpTermItemItem() {
    }
}
