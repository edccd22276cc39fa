/*
 * Gives screens a presenter that holds its view only through a soft reference, uses the shared
 * data manager as its use case, and tracks loading state across the view's start and stop.
 * Subclasses call showLoading before a request and wrap their callbacks with handleCallBack. The
 * success, error and logout branches of that wrapper clear the loading state and hide the spinner.
 * Because hideLoading does nothing while the view is stopped, the pending flag isCallHideLoading
 * stays set until onViewStart replays the hide.
 */
package com.bellavio.aeon.customer.ui.xbase;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.usecases.BaseUseCase;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.MemoryLeakWatcher;

import java.lang.ref.SoftReference;

public abstract class BaseAppPresenter<V extends BaseView, U extends BaseUseCase> implements BasePresenter<V> {

    protected boolean isLoadingData = false;
    /**
     * The soft reference lets the view be reclaimed under memory pressure, so every use goes
     * through getView and checks for null.
     */
    private SoftReference<V> view;
    /**
     * Set by the callbacks before they hide loading; it stays true when hideLoading returns early,
     * so onViewStart can hide the spinner the view missed while stopped.
     */
    private boolean isCallHideLoading;

    private boolean isViewStop = false;

    public BaseAppPresenter() {
        MemoryLeakWatcher.watch(this);
    }

    public V getView() {
        return null == view ? null : view.get();
    }

    public U getUseCase() {
        // Unchecked cast of the provider's data manager to U; each call asks the provider again
        // rather than caching the result.
        return (U) DataProvider.provideDataManager();
    }

    @Override
    public void onAttachView(V view) {
        this.view = new SoftReference<>(view);
    }

    @Override
    public void onDetachView() {
        if (null != view) {
            view.clear();
        }
        view = null;
    }


    @Override
    public void restart() {
        // The use case restarts first, then the view if one is still attached.
        getUseCase().restart();

        if (null != getView()) {
            getView().restart();
        }

    }

    @Override
    public void onViewStart() {
        isViewStop = false;
        if (isCallHideLoading) {
            hideLoading();
        }
    }

    @Override
    public void onViewStop() {
        isViewStop = true;
    }


    @Override
    public boolean isViewStop() {
        return isViewStop;
    }


    protected void showLoading(boolean isShowViewLoading) {
        isLoadingData = true;
        try {
            if (null != getView()) {
                // The keyboard is hidden even when isShowViewLoading is false; any exception from
                // the view is only logged, and isLoadingData stays true.
                getView().hideKeyboard();

                if (isShowViewLoading) {
                    getView().showLoading();
                }
            }
        } catch (Exception e) {
            AppLogger.error(e);
        }
    }


    protected void hideLoading() {
        isLoadingData = false;
        // Both early returns leave isCallHideLoading untouched, so the hide is retried on the next
        // onViewStart.
        if (isViewStop()) {
            return;
        }

        if (null == getView()) {
            return;
        }

        getView().hideLoading();
        isCallHideLoading = false;
    }


    protected <R> DataCallBack<R> handleCallBack(final boolean hideLoadingView, final DataCallBack<R> callBack) {
        return handleCallBack(hideLoadingView, false, callBack);
    }

    protected <R> DataCallBack<R> handleCallBackSilence(final boolean hideLoadingView, final DataCallBack<R> callBack) {
        return handleCallBack(hideLoadingView, true, callBack);
    }

    protected <R> DataCallBack<R> handleCallBack(final boolean hideLoadingView, final boolean isSilence, final DataCallBack<R> callBack) {
        return new DataCallBack<R>() {

            @Override
            public void onSuccess(R response, String message) {
                if (hideLoadingView) {
                    isCallHideLoading = true;
                    // With hideLoadingView false only the flag is cleared, leaving a visible
                    // spinner for a follow-up request to reuse.
                    hideLoading();
                } else {
                    isLoadingData = false;
                }
                callBack.onSuccess(response, message);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                isCallHideLoading = true;
                hideLoading();
                // Silent wrappers and code 406 skip the message, but the wrapped callback still
                // receives every error.
                if (null != getView() && !isSilence && code != 406) {
                    getView().showMessage(message, code);
                }
                callBack.onError(throwable, message, code);
            }

            @Override
            public void onNeedLogout() {
                if (null != getView() && null != getView().getContext()) {
                    getView().showMessage(getView().getContext().getResources().getString(com.bellavio.aeon.customer.R.string.message_expired_token), 401);
                }
                isCallHideLoading = true;
                hideLoading();
            }
        };
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    protected <T> void log(T message) {
        AppLogger.error(getClass().getSimpleName() , message);
    }


    @Override
    public String getLanguage() {
        return getUseCase().getLanguage();
    }

    @Override
    public void saveCartBadge(int cartBadge, PrefsCallBack<Integer> callBack) {
        getUseCase().saveCartBadge(cartBadge, callBack);
    }
}
