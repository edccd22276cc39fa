/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 * The suggestions found for a request.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public final class FindAutocompletePredictionsResponse {
    private final List<AutocompletePrediction> predictions;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }
}
