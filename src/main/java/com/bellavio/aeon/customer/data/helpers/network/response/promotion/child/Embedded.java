/*
 * Serializable Gson model holding two embedded collections under colon-named JSON keys: nested
 * term lists and featured-media items.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class Embedded implements Serializable {

    /**
     * A JSON array of arrays: each inner list is one group of term items, so an item is read as
     * getWpTerm().get(group).get(index).
     */
    @SerializedName("wp:term")
    private List<List<WpTermItemItem>> wpTerm;

    @SerializedName("wp:featuredmedia")
    private List<WpFeaturedmediaItem> wpFeaturedmedia;

    public List<List<WpTermItemItem>> getWpTerm() {
        return wpTerm;
    }

    public void setWpTerm(List<List<WpTermItemItem>> wpTerm) {
        this.wpTerm = wpTerm;
    }

    public List<WpFeaturedmediaItem> getWpFeaturedmedia() {
        return wpFeaturedmedia;
    }

    public void setWpFeaturedmedia(List<WpFeaturedmediaItem> wpFeaturedmedia) {
        this.wpFeaturedmedia = wpFeaturedmedia;
    }

    @Override
    public String toString() {
        return
                "Embedded{" +
                        "wp:term = '" + wpTerm + '\'' +
                        ",wp:featuredmedia = '" + wpFeaturedmedia + '\'' +
                        "}";
    }
}
