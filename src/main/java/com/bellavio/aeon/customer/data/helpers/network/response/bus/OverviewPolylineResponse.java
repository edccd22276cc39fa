package com.bellavio.aeon.customer.data.helpers.network.response.bus;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A route's path as an encoded polyline (the directions service's format).
 */
public class OverviewPolylineResponse extends BaseResponse {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }

    /**
     * The points of the encoded polyline, in order; empty when there is none.
     */
    public List<LatLng> getPointList() {
        List<LatLng> result = new ArrayList<>();
        if (points == null) return result;
        int index = 0;
        int lat = 0;
        int lng = 0;
        while (index < points.length()) {
            int[] latStep = nextValue(points, index);
            index = latStep[1];
            if (index > points.length()) break;
            int[] lngStep = nextValue(points, index);
            index = lngStep[1];
            lat += latStep[0];
            lng += lngStep[0];
            result.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return result;
    }

    /**
     * Reads one signed value starting at index; returns the value and the index after it.
     */
    private static int[] nextValue(String encoded, int index) {
        int shift = 0;
        int value = 0;
        int chunk;
        do {
            if (index >= encoded.length()) return new int[]{0, encoded.length() + 1};
            chunk = encoded.charAt(index++) - 63;
            value |= (chunk & 0x1f) << shift;
            shift += 5;
        } while (chunk >= 0x20);
        int delta = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
        return new int[]{delta, index};
    }
}
