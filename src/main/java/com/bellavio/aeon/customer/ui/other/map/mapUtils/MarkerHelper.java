/*
 * Wraps one Google Maps marker: icon and position go into a shared MarkerOptions, and every
 * position change removes the drawn marker and adds a new one built from those options. An icon
 * set with setResource therefore appears only from the next setLatLng on. The marker is null until
 * the first setLatLng, so setVisible, getTag and setTag need that call first. The selection flag
 * is only stored here.
 */
package com.bellavio.aeon.customer.ui.other.map.mapUtils;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerHelper {
    private int mResource;
    private LatLng mLatLng;
    private boolean isSelect = false;
    /**
     * Null until the first setLatLng; replaced on each later one, so tags set on the old marker
     * are not carried over.
     */
    private Marker mRefMarker;
    /**
     * Kept across re-adds, so the icon and last position carry into each new marker.
     */
    private MarkerOptions mOptions = new MarkerOptions();
    private GoogleMap mMap;


    public MarkerHelper(GoogleMap map) {
        mMap = map;
    }

    public MarkerHelper(GoogleMap map, int resourceID) {
        setResource(resourceID);
        mMap = map;
    }

    public void setVisible(boolean visible) {
        mRefMarker.setVisible(visible);
    }

    private void addToMap() {
        // Removing first keeps only one marker on the map per helper.
        if (mRefMarker != null) mRefMarker.remove();
        mRefMarker = mMap.addMarker(mOptions);
    }

    public LatLng getLatLng() {
        return mLatLng;
    }

    public void setLatLng(LatLng mLatLng) {
        this.mLatLng = mLatLng;
        mOptions.position(mLatLng);
        addToMap();
    }

    public void select() {
        isSelect = true;
    }

    /**
     * Only clears the flag that isSelect returns; the marker itself is not touched.
     */
    public void setDefaultIcon() {
        isSelect = false;
    }

    public void setLatLng(double lat, double lng) {
        setLatLng(new LatLng(lat, lng));
    }

    public int getResource() {
        return mResource;
    }

    public void setResource(int mResource) {
        this.mResource = mResource;
        // Changes the options only; the marker already on the map keeps its old icon until the
        // next setLatLng.
        mOptions.icon(BitmapDescriptorFactory.fromResource(mResource));
    }

    public boolean equals(Location location) {
        return equals(location.getLatitude(), location.getLongitude());
    }

    public boolean equals(double lat, double lon) {
        // Exact double comparison, so a coordinate that differs only by rounding is not equal;
        // throws if no position was set yet.
        return mLatLng.latitude == lat && mLatLng.longitude == lon;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public Object getTag() {
        return mRefMarker.getTag();
    }

    public void setTag(Object obj) {
        mRefMarker.setTag(obj);
    }

    public MarkerOptions getOptions() {
        return mOptions;
    }

    public Marker getRefMarker() {
        return mRefMarker;
    }
}
