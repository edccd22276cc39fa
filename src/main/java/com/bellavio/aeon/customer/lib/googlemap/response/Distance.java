/*
 * Gson-filled distance of one route element; it has getters and no setters.
 */
package com.bellavio.aeon.customer.lib.googlemap.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Route length: value in metres, text for display.
 */
public class Distance {
    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("value")
    @Expose
    private Integer value;

    public String getText() {
        return text;
    }

    /**
     * Boxed Integer, so it is null when the JSON has no value field.
     */
    public Integer getValue() {
        return value;
    }
}
