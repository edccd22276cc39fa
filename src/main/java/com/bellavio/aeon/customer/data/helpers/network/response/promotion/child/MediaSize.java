/*
 * Holds one image size as Gson fills it from the JSON keys in the annotations, using the
 * no-argument constructor. There are no setters, so values stay as parsed, and width and height
 * read 0 when their keys are absent. The named sizes in this package extend it without adding
 * fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.promotion.child;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One size of a portal image.
 */
public class MediaSize implements Serializable {

    @SerializedName("file")
    private String file;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("source_url")
    private String sourceUrl;

    public MediaSize() {
    }

    public String getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
