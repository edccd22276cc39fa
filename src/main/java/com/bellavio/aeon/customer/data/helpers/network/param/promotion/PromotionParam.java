/*
 * Holds string query values _embed, lang, event_category, page and per_page; each of the three
 * constructors fills a different subset and leaves the rest null.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.promotion;

import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;

public class PromotionParam extends BaseParam {
    @SerializedName("_embed")
    public String _embed;
    @SerializedName("lang")
    public String lang;
    @SerializedName("event_category")
    public String event_category;
    @SerializedName("page")
    public String page;
    @SerializedName("per_page")
    public String per_page;

    public PromotionParam() {
    }

    /**
     * Leaves event_category null.
     */
    public PromotionParam(String _embed, String lang, String page, String per_page) {
        this._embed = _embed;
        this.lang = lang;
        this.page = page;
        this.per_page = per_page;
    }

    /**
     * Sets only _embed and lang; the category and both paging values stay null.
     */
    public PromotionParam(String _embed, String lang) {
        this._embed = _embed;
        this.lang = lang;
    }

    /**
     * Here the third argument is the category, but in the four-argument form it is page, so
     * switching between these two overloads shifts every later value.
     */
    public PromotionParam(String _embed, String lang, String category, String page, String per_page) {
        this._embed = _embed;
        this.lang = lang;
        this.event_category = category;
        this.page = page;
        this.per_page = per_page;
    }
}
