/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 * Looks the query up with the device's Geocoder (its listener form from API 33, else
 * getFromLocationName off the main thread), keeps the addresses in the requested countries, and
 * names each by its feature and the rest of its address lines. The place id is
 * "latitude,longitude". No geocoder or a geocoding failure fails the task with an ApiException.
 */
package com.google.android.libraries.places.api.net;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GeocoderPlacesClient implements PlacesClient {
    private static final int MAX_RESULTS = 5;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "places-geocoder");
        t.setDaemon(true);
        return t;
    });
    /** The device's geocoder: one a process, as the platform has one geocoding service. */
    private static Geocoder device;
    private final Context context;

    public GeocoderPlacesClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The device's geocoder, made on first use.
     */
    public static synchronized Geocoder device(Context context) {
        if (device == null) {
            device = new Geocoder(context.getApplicationContext());
        }
        return device;
    }

    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        TaskCompletionSource<FindAutocompletePredictionsResponse> source = new TaskCompletionSource<>();
        if (!Geocoder.isPresent()) {
            source.setException(new ApiException(CommonStatusCodes.ERROR, "No geocoder on this device"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            device(context).getFromLocationName(request.getQuery(), MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    source.setResult(response(request, found));
                }

                @Override
                public void onError(String message) {
                    source.setException(new ApiException(CommonStatusCodes.NETWORK_ERROR, String.valueOf(message)));
                }
            });
        } else {
            WORKER.execute(() -> {
                try {
                    source.setResult(response(request, device(context).getFromLocationName(request.getQuery(), MAX_RESULTS)));
                } catch (IOException | IllegalArgumentException e) {
                    source.setException(new ApiException(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage())));
                }
            });
        }
        return source.getTask();
    }

    private static FindAutocompletePredictionsResponse response(FindAutocompletePredictionsRequest request, List<Address> found) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (found != null) {
            for (Address address : found) {
                if (!request.getCountries().isEmpty()
                        && !request.getCountries().contains(String.valueOf(address.getCountryCode()).toUpperCase())) {
                    continue;
                }
                predictions.add(toPrediction(address));
            }
        }
        return new FindAutocompletePredictionsResponse(predictions);
    }

    private static AutocompletePrediction toPrediction(Address address) {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        String primary = address.getFeatureName() != null ? address.getFeatureName()
                : (lines.isEmpty() ? "" : lines.remove(0));
        if (!lines.isEmpty() && lines.get(0).equals(primary)) {
            lines.remove(0);
        }
        String id = address.hasLatitude() && address.hasLongitude()
                ? address.getLatitude() + "," + address.getLongitude() : primary;
        return new AutocompletePrediction(id, primary, String.join(", ", lines));
    }
}
