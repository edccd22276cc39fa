/*
 * Holds one map marker as read from JSON by Gson: each exposed field is filled from the snake_case
 * key in its @SerializedName, and the nested object under aeon_store becomes a Store. All data
 * fields are boxed types, so a key missing from the payload leaves its getter returning null
 * rather than zero. Besides the parsed data it carries a public Marker reference, so code that
 * draws the marker on a Google map can keep the drawn object next to its data.
 */
package com.bellavio.aeon.customer.ui.other.map.Model;

import com.google.android.gms.maps.model.Marker;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Store;

public class MarkerModel {
    @Expose
    @SerializedName("map_marker_id")
    private Integer mapMarkerId;
    @Expose
    @SerializedName("map_marker_type")
    private Integer mapMarkerType;
    @Expose
    @SerializedName("map_marker_floor")
    private Integer mapMarkerFloor;
    @Expose
    @SerializedName("map_marker_title")
    private String mapMarkerTitle;
    @Expose
    @SerializedName("map_marker_latitude")
    private Double mapMarkerLatitude;
    @Expose
    @SerializedName("map_marker_longitude")
    private Double mapMarkerLongitude;
    @Expose
    @SerializedName("aeon_store")
    private Store store;

    /**
     * Three public constants with the values 0, 1 and 2; nothing in this class compares
     * mapMarkerType against them.
     */
    public static final int SHOP = 0;
    public static final int LABEL = 1;
    public static final int DRINK = 2;

    public Marker marker;

    public Integer getMapMarkerId() {
        return mapMarkerId;
    }

    public void setMapMarkerId(Integer mapMarkerId) {
        this.mapMarkerId = mapMarkerId;
    }

    public Integer getMapMarkerType() {
        return mapMarkerType;
    }

    public void setMapMarkerType(Integer mapMarkerType) {
        this.mapMarkerType = mapMarkerType;
    }

    public Integer getMapMarkerFloor() {
        return mapMarkerFloor;
    }

    public void setMapMarkerFloor(Integer mapMarkerFloor) {
        this.mapMarkerFloor = mapMarkerFloor;
    }

    public String getMapMarkerTitle() {
        return mapMarkerTitle;
    }

    public void setMapMarkerTitle(String mapMarkerTitle) {
        this.mapMarkerTitle = mapMarkerTitle;
    }

    public Double getMapMarkerLatitude() {
        return mapMarkerLatitude;
    }

    public void setMapMarkerLatitude(Double mapMarkerLatitude) {
        this.mapMarkerLatitude = mapMarkerLatitude;
    }

    public Double getMapMarkerLongitude() {
        return mapMarkerLongitude;
    }

    public void setMapMarkerLongitude(Double mapMarkerLongitude) {
        this.mapMarkerLongitude = mapMarkerLongitude;
    }

    public Store getStore() {
        return store;
    }

    /**
     * The parameter name differs from the field, but it is the value that the aeon_store key fills
     * during parsing.
     */
    public void setStore(Store aeonStore) {
        this.store = aeonStore;
    }
}
