/*
 * Stand-in for Firebase Installations (com.google.firebase.installations), not linked here because
 * the served AAR needs androidx.core 1.7+. An installation's auth token.
 */
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
