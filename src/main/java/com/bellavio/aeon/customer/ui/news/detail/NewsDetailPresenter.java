/*
 * Loads a notification's detail through the news use case and delivers its content or an error to
 * the view. Results that arrive while the view is stopped or detached are kept, with their flags
 * still set, and onViewStart delivers them once the view is back.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationDetailResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseNews;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class NewsDetailPresenter extends BaseAppPresenter<NewsDetailContract.View, UseCaseNews> implements NewsDetailContract.Presenter<NewsDetailContract.View> {

    NotificationDetailResponse response;
    /**
     * Each flag is set when its result arrives and cleared only after the view has received it.
     */
    boolean isGetSuccess;
    boolean isGetError;


    @Override
    public void getBody(String refId) {
        getUseCase().getNotificationDetail(refId, handleCallBackSilence(true, new DataCallBack<NotificationDetailResponse>() {
            @Override
            public void onSuccess(NotificationDetailResponse response, String message) {
                isGetSuccess = true;
                doOnGetSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                isGetError = true;
                doOnGetError();
            }
        }));
    }

    private void doOnGetError() {
        // If the view cannot take the error now, the flag stays set so onViewStart can deliver it
        // later.
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onGetBodyError();
        isGetError = false;
    }

    private void doOnGetSuccess(NotificationDetailResponse response) {
        // The response is stored before any check, so onViewStart can deliver it again later.
        this.response = response;
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // A null response returns before the flag is cleared, so each later onViewStart repeats
        // this check.
        if (response == null) {
            return;
        }

        getView().onGetBodySuccess(response.content);
        isGetSuccess = false;
    }


    // delivers results that arrived while the view was stopped
    @Override
    public void onViewStart() {
        super.onViewStart();
        // Success is checked before error, so if both flags are set, both callbacks fire, in that
        // order.
        if (isGetSuccess) {
            doOnGetSuccess(response);
        }
        if (isGetError) {
            doOnGetError();
        }
    }
}
