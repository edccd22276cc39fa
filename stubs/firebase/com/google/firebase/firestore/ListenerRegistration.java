/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore), which the registry does not serve.
 * Documents live in memory for the life of the process: a read returns what was written, and
 * snapshot listeners are told of each write, on the main thread.
 * Ends a snapshot listener.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
