/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 * Groups the queries of one search; each token is unique.
 */
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final String id;

    private AutocompleteSessionToken(String id) {
        this.id = id;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return id;
    }
}
