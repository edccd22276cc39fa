/*
 * Holds one promotion or event as Gson reads it, and keeps the back end's snake-case and
 * run-together key names as field and getter names. All fields are private with getters only, so
 * the object cannot be changed after parsing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A promotion or event of the member app.
 */
public class NewPromotion extends BaseResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * Primitive, so a missing "contenttype" key reads as 0 rather than null.
     */
    @SerializedName("contenttype")
    private int contenttype;

    /**
     * date_format, applystart and applyend are plain strings. Nothing in this class parses the
     * dates or applies the format to them.
     */
    @SerializedName("date_format")
    private String date_format;

    @SerializedName("applystart")
    private String applystart;

    @SerializedName("applyend")
    private String applyend;

    @SerializedName("programtype")
    private String programtype;

    /**
     * url_image and url stay null when their keys are missing, and no getter checks them.
     */
    @SerializedName("url_image")
    private String url_image;

    @SerializedName("url")
    private String url;

    @SerializedName("store_code")
    private String store_code;

    public NewPromotion() {
    }

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getContenttype() {
        return contenttype;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getApplystart() {
        return applystart;
    }

    public String getApplyend() {
        return applyend;
    }

    public String getProgramtype() {
        return programtype;
    }

    public String getUrl_image() {
        return url_image;
    }

    public String getUrl() {
        return url;
    }

    public String getStore_code() {
        return store_code;
    }
}
