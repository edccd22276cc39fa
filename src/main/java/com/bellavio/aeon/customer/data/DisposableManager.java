package com.bellavio.aeon.customer.data;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions screens start (e.g. permission requests) until they are disposed all
 * together.
 */
public final class DisposableManager {

    private static CompositeDisposable compositeDisposable;

    private DisposableManager() {
    }

    public static synchronized void add(Disposable disposable) {
        getCompositeDisposable().add(disposable);
    }

    /**
     * Disposes every kept subscription; later adds start a new set.
     */
    public static synchronized void dispose() {
        getCompositeDisposable().dispose();
        compositeDisposable = null;
    }

    private static CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }
}
