/*
 * Stand-in for the model of Google Direction Library (com.akexorcist.googledirection), which the
 * registry does not serve. Read by Gson from the JSON of a Google Directions API answer.
 * A point as "lat" and "lng".
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Coordination {
    @SerializedName("lat")
    private double latitude;
    @SerializedName("lng")
    private double longitude;

    public LatLng getCoordination() {
        return new LatLng(latitude, longitude);
    }
}
