/*
 * Stand-in for Google Maps for Android (com.google.android.gms.maps.model), not linked here
 * because the served play-services-maps AAR needs androidx.core 1.7+. The map draws nothing of
 * its own; it keeps what the code puts on it so that code and tests can read it back.
 * Makes BitmapDescriptors.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
