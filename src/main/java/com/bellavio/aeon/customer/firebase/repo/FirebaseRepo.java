/*
 * Writes delivery error logs to the Firestore "track_log" collection through one lazily created
 * shared instance. Each write replaces the document keyed by member and date, and results are only
 * logged.
 */
package com.bellavio.aeon.customer.firebase.repo;

import android.util.Log;

import com.google.firebase.firestore.FirebaseFirestore;

public class FirebaseRepo {
    private FirebaseFirestore firebaseFirestore;
    private static String COLLECTION_FIRESTORE = "track_log";

    public static FirebaseRepo instance;

    public static FirebaseRepo getInstance() {
        if (instance == null) {
            // Created on first request and reused afterwards.
            instance = new FirebaseRepo();
        }
        return instance;
    }

    public FirebaseRepo() {
        firebaseFirestore = FirebaseFirestore.getInstance();
    }

    public void trackLogError(LogDelivery logDelivery) {
        try {
            // The document id joins memberId and currentDate, e.g. "42" and "d1" give "42-d1"; set
            // overwrites, so a later error with the same pair replaces the earlier one.
            firebaseFirestore.collection(COLLECTION_FIRESTORE)
                    .document(logDelivery.memberId + "-" + logDelivery.currentDate)
                    .set(logDelivery)
                    .addOnSuccessListener(aVoid -> Log.d("FirebaseRepo", "trackLogError Success"))
                    .addOnFailureListener(e -> Log.d("FirebaseRepo", "trackLogError Failure"));
        } catch (Exception e) {

        }
    }
}
