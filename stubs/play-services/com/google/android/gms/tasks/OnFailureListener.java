/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks): listener told the
 * exception of a Task that failed.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
