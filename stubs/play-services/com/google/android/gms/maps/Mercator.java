/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps), not linked here because the
 * served play-services-maps AAR needs androidx.core 1.7+. The map draws no tiles; it keeps what
 * the code puts on it (markers, lines, camera) so that code and tests can read it back.
 * Web Mercator sums shared by the camera and the projection: a world 256 dp wide at zoom 0,
 * doubling with each zoom level. x and y are fractions of the world, 0..1.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class Mercator {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private Mercator() {
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double rad = Math.toRadians(lat);
        return 0.5 - Math.log(Math.tan(Math.PI / 4 + rad / 2)) / (2 * Math.PI);
    }

    static LatLng toLatLng(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double yc = Math.max(0.0, Math.min(1.0, y));
        double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - yc) * 2 * Math.PI)) - Math.PI / 2);
        return new LatLng(lat, lng);
    }

    /** World width in pixels at the given zoom. */
    static double worldPx(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
