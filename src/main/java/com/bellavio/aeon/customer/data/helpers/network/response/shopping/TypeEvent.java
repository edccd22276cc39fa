/*
 * Read-only event badge data parsed by Gson: the event's type and id, its colours and an image.
 * Every getter returns the parsed value unchanged.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A hot-deal event a product belongs to, with the event's type and its badge colours and icon.
 */
public class TypeEvent extends BaseResponse {

    /**
     * These are primitive ints, so type and idEvent read 0 when their keys are missing.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("id_event")
    private int idEvent;

    /**
     * The colours are raw strings, and nothing here checks their format.
     */
    @SerializedName("background_color")
    private String background_color;

    @SerializedName("text_color")
    private String text_color;

    @SerializedName("image")
    private String image;

    public TypeEvent() {
    }

    public int getType() {
        return type;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getText_color() {
        return text_color;
    }

    public String getImage() {
        return image;
    }
}
