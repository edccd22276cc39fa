/*
 * Stand-in for the model of Google Direction Library (com.akexorcist.googledirection), which the
 * registry does not serve. Read by Gson from the JSON of a Google Directions API answer.
 * A route's bounding box.
 */
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

public class Bound {
    @SerializedName("northeast")
    private Coordination northeastCoordination;
    @SerializedName("southwest")
    private Coordination southwestCoordination;

    public Coordination getNortheastCoordination() {
        return northeastCoordination;
    }

    public Coordination getSouthwestCoordination() {
        return southwestCoordination;
    }
}
