/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve.
 * Documents live in memory for the life of the process: a read returns what was written, and
 * snapshot listeners are told of each write, on the main thread.
 * A failed Firestore call.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
