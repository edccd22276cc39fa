/*
 * Result callback for data requests: subclasses must implement onSuccess, while error and logout
 * notifications default to doing nothing.
 */
package com.bellavio.aeon.customer.data;

/**
 * Data call back data.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class DataCallBack<R> {

    public abstract void onSuccess(R response, String message);

    public void onError(Throwable throwable, String message, int errorCode) {
    }

    public void onNeedLogout() {
    }
}
