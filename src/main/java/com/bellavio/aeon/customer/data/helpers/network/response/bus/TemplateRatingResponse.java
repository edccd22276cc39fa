/*
 * Carries one preset rating text, parsed by Gson from the "id" and "message" keys. A missing id
 * reads as 0, and a missing message stays null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A ready-made review text.
 */
public class TemplateRatingResponse extends BaseResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("message")
    private String message;

    public TemplateRatingResponse() {
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
