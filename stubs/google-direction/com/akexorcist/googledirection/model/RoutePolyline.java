/*
 * Stand-in for the model of Google Direction Library (com.akexorcist.googledirection), which the
 * registry does not serve. Read by Gson from the JSON of a Google Directions API answer.
 * A path in Google's encoded polyline format: each coordinate is the difference from the last,
 * times 1e5, zig-zag signed and written in 5-bit chunks offset by 63.
 */
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RoutePolyline {
    @SerializedName("points")
    private String rawPolyline;

    public List<LatLng> getPointList() {
        List<LatLng> points = new ArrayList<>();
        if (rawPolyline == null) {
            return points;
        }
        int index = 0;
        int lat = 0;
        int lng = 0;
        int length = rawPolyline.length();
        while (index < length) {
            int[] read = readValue(rawPolyline, index);
            lat += read[0];
            read = readValue(rawPolyline, read[1]);
            lng += read[0];
            index = read[1];
            points.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return points;
    }

    /** Returns {value, index after it}. */
    private static int[] readValue(String encoded, int index) {
        int result = 0;
        int shift = 0;
        int chunk;
        do {
            if (index >= encoded.length()) {
                throw new IllegalArgumentException("Truncated polyline: " + encoded);
            }
            chunk = encoded.charAt(index++) - 63;
            result |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        int value = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
        return new int[]{value, index};
    }
}
