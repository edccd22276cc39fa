/*
 * Stand-in for the model of Google Direction Library (com.akexorcist.googledirection), which the
 * registry does not serve. Read by Gson from the JSON of a Google Directions API answer.
 * One route: its bounding box and its whole path as an encoded polyline.
 */
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

public class Route {
    @SerializedName("bounds")
    private Bound bound;
    @SerializedName("overview_polyline")
    private RoutePolyline overviewPolyline;

    public Bound getBound() {
        return bound;
    }

    public RoutePolyline getOverviewPolyline() {
        return overviewPolyline;
    }
}
