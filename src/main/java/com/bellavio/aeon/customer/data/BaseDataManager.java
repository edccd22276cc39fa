package com.bellavio.aeon.customer.data;

import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.NetworkUtils;

/**
 * All logic with data feature.
 */
@SuppressWarnings({"WeakerAccess", "unused", "CanBeFinal"})
public abstract class BaseDataManager implements DataManager, BaseUseCase {

    // Shared by every instance; the empty string means "not loaded yet", so getLoginToken reads
    // prefs again.
    protected static String loginToken = "";

    public static String getLoginToken() {
        // If the stored token is also empty, prefs are read on every call and the result is just
        // "BEARER ".
        if (loginToken.equals("")) {
            loginToken = DataProvider.providePrefs().getLoginToken();
        }
        // Example: a stored token "abc" is returned as "BEARER abc".
        return "BEARER " + loginToken;
    }

    public void resetClient() {
        DataProvider.provideApi().resetClient();
    }

    @Override
    public void restart() {
        // The cached value and the stored one are both cleared, so the next getLoginToken cannot
        // reload the old token.
        loginToken = "";
        DataProvider.providePrefs().saveLoginToken("", null);
    }

    //region callback

    /**
     * Cache response data to shared prefs when success.
     *
     * @param classType response type
     * @param callBack  parent callBack
     * @param <R>       response type
     */
    protected <R> DataCallBack<R> handleCache(final Class<?> classType, final DataCallBack<R> callBack) {
        // Errors and logout go straight to callBack; success is delivered only after the prefs
        // save reports back, with the response that save passes on.
        return handleCallBack(callBack, new DataCallBack<R>() {
            @Override
            public void onSuccess(R response, final String message) {
                DataProvider.providePrefs().saveCache(response, classType, new PrefsCallBack<R>() {
                    @Override
                    public void onSuccess(R response) {
                        callBack.onSuccess(response, message);
                    }
                });
            }
        });
    }

    /**
     * Wrap parent callback into child callback (same logout callback).
     *
     * @param parentCallBack callBack
     * @param callBack       callBack
     * @param <R>            response type
     */
    protected <R> DataCallBack<R> handleCallBack(final DataCallBack<R> parentCallBack, final DataCallBack<R> callBack) {
        // Success goes to the child callback, errors and logout go to the parent; if either is
        // null, its events are dropped.
        return new DataCallBack<R>() {
            @Override
            public void onSuccess(R response, String message) {
                if (callBack != null) {
                    callBack.onSuccess(response, message);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                if (parentCallBack != null) {
                    parentCallBack.onError(throwable, message, errorCode);
                }
            }

            @Override
            public void onNeedLogout() {
                if (parentCallBack != null) {
                    parentCallBack.onNeedLogout();
                }
            }
        };
    }

    /**
     * Wrap parent callback into child callback (same logout callback).
     *
     * @param callBack callBack
     * @param <R>      response type
     */
    protected <R> DataCallBack<R> handleCallBack(DataCallBack<R> callBack) {
        // With the same callback in both roles, all three events are forwarded to it.
        return handleCallBack(callBack, callBack);
    }

    //endregion

    /**
     * Logging network.
     *
     * @param action  request name
     * @param message request body
     * @param <T>     body type
     */
    protected <T> void log(String action, T message) {
        AppLogger.network(this, action, message);
    }

    /**
     * Detect network's connected to internet or not.
     */
    protected boolean isNetworkConnected() {
        // With no context the app is treated as offline.
        if (DataProvider.provideContext() == null) {
            return false;
        }
        return NetworkUtils.isNetworkConnected(DataProvider.provideContext());
    }
}
