/*
 * Stand-in for Google Play services location (com.google.android.gms.location), not linked here
 * because the served AAR needs androidx.core 1.7+. Backed by the platform LocationManager.
 * Checks that the providers a request needs are switched on: high accuracy needs GPS, other
 * priorities GPS or network. When they are off the task fails with a ResolvableApiException that
 * opens the system location settings.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean needsGps = false;
        for (LocationRequest r : request.getRequests()) {
            if (r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                needsGps = true;
            }
        }
        boolean satisfied = needsGps ? gps : (gps || network);
        if (satisfied || request.getRequests().isEmpty()) {
            source.setResult(new LocationSettingsResponse(gps, network));
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            source.setException(new ResolvableApiException("Location settings are not satisfied", settings));
        }
        return source.getTask();
    }
}
