/*
 * Moves a Google Maps marker from where it stands to a target over three seconds on the main
 * thread. It uses an ease-in-out curve for timing and a LatLngInterpolator for the path. Each call
 * starts its own loop, and nothing cancels an earlier loop on the same marker.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a marker smoothly to a new position, one step about every 16 ms.
 */
public class MarkerAnimation {

    /**
     * A float, so the elapsed-time division is not integer division.
     */
    private static final float DURATION_IN_MS = 3000;

    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition,
                                         final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        // The main looper, because marker changes must be made on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // At 1500 ms elapsed, t is 0.5, and the accelerate-decelerate curve also gives 0.5
                // there, so the marker sits halfway.
                float t = (SystemClock.uptimeMillis() - start) / DURATION_IN_MS;
                // Clamping makes the last frame land exactly on finalPosition.
                if (t > 1) {
                    t = 1;
                }
                marker.setPosition(latLngInterpolator.interpolate(interpolator.getInterpolation(t),
                        startPosition, finalPosition));
                // Reposting stops once t reaches 1, which ends the loop.
                if (t < 1) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }
}
