/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps), not linked here because the
 * served play-services-maps AAR needs androidx.core 1.7+. The map draws no tiles; it keeps what
 * the code puts on it (markers, lines, camera) so that code and tests can read it back.
 * A camera move, worked out against the current camera and the map's size in pixels.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
}
