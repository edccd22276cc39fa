/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps), not linked here because the
 * served play-services-maps AAR needs androidx.core 1.7+. The map draws no tiles; it keeps what
 * the code puts on it (markers, lines, camera) so that code and tests can read it back.
 * Makes CameraUpdates. newLatLngBounds fits the box, less the padding on each side, into the map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                return new CameraPosition(latLng, Mercator.clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                return new CameraPosition(position.target, Mercator.clampZoom(position.zoom), position.tilt, position.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                int innerW = w - 2 * padding;
                int innerH = h - 2 * padding;
                if (innerW <= 0 || innerH <= 0) {
                    throw new IllegalStateException("View size is too small after padding is applied.");
                }
                double west = Mercator.x(bounds.southwest.longitude);
                double east = Mercator.x(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0;
                }
                double north = Mercator.y(bounds.northeast.latitude);
                double south = Mercator.y(bounds.southwest.latitude);
                double spanX = east - west;
                double spanY = south - north;
                // The zoom at which the larger relative span just fills the inner box.
                double scale = Math.min(spanX > 0 ? innerW / (spanX * 256.0 * density) : Double.MAX_VALUE,
                        spanY > 0 ? innerH / (spanY * 256.0 * density) : Double.MAX_VALUE);
                float zoom = (float) (Math.log(scale) / Math.log(2));
                LatLng center = Mercator.toLatLng((west + east) / 2.0, (north + south) / 2.0);
                return new CameraPosition(center, Mercator.clampZoom(zoom), 0f, 0f);
            }
        };
    }
}
