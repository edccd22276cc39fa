/*
 * Stand-in for Firebase Installations (com.google.firebase.installations), not linked here because
 * the served AAR needs androidx.core 1.7+. The token is made on this device, random, and kept for
 * the life of the process; forceRefresh makes a new one.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private String token;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        if (token == null || forceRefresh) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        TaskCompletionSource<InstallationTokenResult> source = new TaskCompletionSource<>();
        source.setResult(new InstallationTokenResult(token));
        return source.getTask();
    }
}
