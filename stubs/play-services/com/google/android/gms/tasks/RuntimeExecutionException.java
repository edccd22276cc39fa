/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks): thrown by getResult() of a
 * Task that failed, wrapping the failure.
 */
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
