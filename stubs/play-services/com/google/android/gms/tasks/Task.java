/*
 * Stand-in for Google Play services Tasks (com.google.android.gms.tasks), not linked here because
 * the served play-services AARs need androidx.core 1.7+. A Task holds one result or one failure;
 * listeners added before or after it finishes are called once, on the main thread, after the
 * call that added them has returned. A listener added with an Activity is dropped when that
 * activity has been destroyed.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all state under one lock: complete swaps out the queued listeners and posts them, and
 * whenDone either queues a listener or posts it at once, so a listener added during completion is
 * never lost.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    void complete(TResult value, Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : toRun) {
            mainHandler.post(r);
        }
    }

    private void whenDone(Activity activity, Runnable action) {
        Runnable guarded = () -> {
            // Checked only when the listener runs, against isDestroyed, whereas Play services
            // removes an Activity-scoped listener in that activity's onStop, so here a stopped but
            // undestroyed activity still hears the result.
            if (activity == null || !activity.isDestroyed()) {
                action.run();
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(guarded);
                return;
            }
        }
        mainHandler.post(guarded);
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /**
     * Throws the failure itself when it is of the given type.
     */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (complete && exception != null && exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
        }
        return getResult();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener((Activity) null, listener);
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        whenDone(activity, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener((Activity) null, listener);
    }

    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        whenDone(activity, () -> {
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener((Activity) null, listener);
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        whenDone(activity, () -> {
            Exception e = getException();
            if (e != null) {
                listener.onFailure(e);
            }
        });
        return this;
    }
}
