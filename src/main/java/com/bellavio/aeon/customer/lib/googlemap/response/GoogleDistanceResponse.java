package com.bellavio.aeon.customer.lib.googlemap.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the Distance Matrix API: one row per origin, each with one element per destination.
 */
public class GoogleDistanceResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("rows")
    @Expose
    private List<Row> rows;

    public String getStatus() {
        return status;
    }

    public List<Row> getRows() {
        return rows;
    }
}
