/*
 * Gson model for one response row, holding its elements under the JSON key "elements". The getter
 * never returns null: it hands back a new empty list when none was parsed or set.
 */
package com.bellavio.aeon.customer.lib.googlemap.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Row {
    @SerializedName("elements")
    @Expose
    private List<Element> elements = null;

    public List<Element> getElements() {
        if (elements == null) return new ArrayList<>();
        return elements;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }
}
