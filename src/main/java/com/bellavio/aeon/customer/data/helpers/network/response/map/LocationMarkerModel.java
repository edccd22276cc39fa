package com.bellavio.aeon.customer.data.helpers.network.response.map;

import com.bellavio.aeon.customer.data.helpers.network.base.BaseResponse;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.annotations.SerializedName;

/**
 * A shop location on a floor plan.
 */
public class LocationMarkerModel extends BaseResponse {

    @SerializedName("id")
    public int id;

    @SerializedName("uuid")
    public String uuid;

    @SerializedName("floor_uuid")
    public String floorUuid;

    @SerializedName("name")
    public String name;

    @SerializedName("lat")
    public double lat;

    @SerializedName("lng")
    public double lng;

    @SerializedName("url_image")
    public String urlImage;

    public LocationMarkerModel() {
    }

    /**
     * Order of the floor the location is on, set when the floors are read.
     */
    public transient int floorOrder;

    /**
     * Marker drawn for the location on the map, once it is drawn.
     */
    public transient Marker marker;

    public int getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFloorUuid() {
        return floorUuid;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getUrlImage() {
        return urlImage;
    }
}
