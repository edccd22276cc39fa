/*
 * Stand-in for Google Play services location (com.google.android.gms.location), not linked here
 * because the served AAR needs androidx.core 1.7+. Backed by the platform LocationManager.
 * Location updates from the platform GPS and network providers, passed on as LocationResults.
 * Needs a location permission, as the real client does (SecurityException otherwise).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        LocationManager manager = manager();
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.get(callback);
            if (listener == null) {
                listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                LISTENERS.put(callback, listener);
            }
        }
        // A null looper sends fixes to the main thread in this stub, unlike the real client, which
        // uses the calling thread's looper.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        // High accuracy listens to GPS and network; other priorities to network, or GPS when
        // network is off.
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY || !network);
        boolean any = false;
        if (gps) {
            // Only the fastest interval is passed on; the requested interval is ignored in this
            // stub, unlike the real client, which uses it as the update rate.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getFastestInterval(), 0f, listener, target);
            any = true;
        }
        if (network) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, request.getFastestInterval(), 0f, listener, target);
            any = true;
        }
        if (any) {
            source.setResult(null);
        } else {
            source.setException(new IllegalStateException("No location provider is enabled"));
        }
        return source.getTask();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        LocationListener listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            manager().removeUpdates(listener);
        }
        source.setResult(null);
        return source.getTask();
    }
}
