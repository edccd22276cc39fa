/*
 * Stand-in for the model of Google Direction Library (com.akexorcist.googledirection), which the
 * registry does not serve. Read by Gson from the JSON of a Google Directions API answer.
 * The whole answer: its status and routes.
 */
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Direction {
    @SerializedName("status")
    private String status;
    @SerializedName("routes")
    private List<Route> routeList = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public List<Route> getRouteList() {
        return routeList;
    }

    public boolean isOK() {
        return "OK".equals(status);
    }
}
