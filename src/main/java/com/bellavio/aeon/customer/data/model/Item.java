package com.bellavio.aeon.customer.data.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A keyword chip: its id and its text.
 */
public class Item implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("text")
    public String text;

    public Item(String id, String text) {
        this.id = id;
        this.text = text;
    }
}
