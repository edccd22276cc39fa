/*
 * Callback that receives a value of type R through onSuccess.
 */
package com.bellavio.aeon.customer.data.helpers.local.prefs;

public abstract class PrefsCallBack<R> {
    public abstract void onSuccess(R data);
}
