/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps), not linked here because the
 * served play-services-maps AAR needs androidx.core 1.7+. The map draws no tiles; it keeps what
 * the code puts on it (markers, lines, camera) so that code and tests can read it back.
 * Turns the camera and map size into the visible region (bearing and tilt are not modelled).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        double world = Mercator.worldPx(camera.zoom, density);
        double cx = Mercator.x(camera.target.longitude);
        double cy = Mercator.y(camera.target.latitude);
        double halfW = Math.min(0.5, width / 2.0 / world);
        double halfH = height / 2.0 / world;
        LatLng nearLeft = Mercator.toLatLng(cx - halfW, cy + halfH);
        LatLng nearRight = Mercator.toLatLng(cx + halfW, cy + halfH);
        LatLng farLeft = Mercator.toLatLng(cx - halfW, cy - halfH);
        LatLng farRight = Mercator.toLatLng(cx + halfW, cy - halfH);
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
