/*
 * Loads static pages through UseCaseStaticPage and forwards either the list or an error to the
 * channel view. Success and error each raise a pending flag that stays set while the view is null
 * or stopped. onViewStart then replays the success before the error. There is no in-progress
 * guard, so each call starts a new request.
 */
package com.bellavio.aeon.customer.ui.other.channel;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class ChannelPresenter extends BaseAppPresenter<ChannelContract.View, UseCaseStaticPage> implements ChannelContract.Presenter<ChannelContract.View> {

    private boolean isGetChannelSuccess, isGetError = false;
    private List<StaticPageResponse> listResponse;

    @Override
    public void getChannelStaticPages() {
        showLoading(false);
        getUseCase().getListStaticPages(handleCallBack(false, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String message) {
                isGetChannelSuccess = true;
                doOnGetChannelSuccess(response);
            }

            @Override
            public void onError(Throwable object, String message, int errorCode) {
                // The inherited error handling runs first, then the error is marked pending so a
                // stopped view still learns of it later.
                super.onError(object, message, errorCode);
                isGetError = true;
                onGetError();
            }
        }));
    }

    private void doOnGetChannelSuccess(List<StaticPageResponse> response) {
        // The list is stored before the view checks so that onViewStart can replay it.
        ChannelPresenter.this.listResponse = response;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetChannelListSuccess(response);
        isGetChannelSuccess = false;
    }

    private void onGetError() {
        // The flag is left set when the view is missing or stopped, and cleared only once
        // onGetError has reached the view.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetChannelSuccess) doOnGetChannelSuccess(listResponse);
        if (isGetError) onGetError();
    }
}
