/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
