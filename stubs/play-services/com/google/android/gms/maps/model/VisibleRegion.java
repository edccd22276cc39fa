/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps.model), not linked here
 * because the served play-services-maps AAR needs androidx.core 1.7+. The map draws nothing of
 * its own; it keeps what the code puts on it so that code and tests can read it back.
 * The part of the earth the camera shows.
 */
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }
}
