/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places), a Google service
 * that is not linked here (it needs play-services with androidx.core 1.7+). Address suggestions
 * come from the platform Geocoder instead.
 * A query for suggestions, limited to some countries (ISO 3166 codes) and tied to a session.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FindAutocompletePredictionsRequest {
    private final String query;
    private final List<String> countries;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(String query, List<String> countries, AutocompleteSessionToken sessionToken) {
        this.query = query;
        this.countries = countries;
        this.sessionToken = sessionToken;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    public List<String> getCountries() {
        return countries;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public static final class Builder {
        private String query;
        private List<String> countries = Collections.emptyList();
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setCountries(String... countries) {
            this.countries = Collections.unmodifiableList(Arrays.asList(countries));
            return this;
        }

        public Builder setSessionToken(AutocompleteSessionToken token) {
            this.sessionToken = token;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query, countries, sessionToken);
        }
    }
}
