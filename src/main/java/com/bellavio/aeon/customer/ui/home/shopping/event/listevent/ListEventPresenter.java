/*
 * Fetches a window of fair events for a store from the use case and passes the reply to the list
 * screen, along with the caller's load-more flag. Both the success and error paths drop the reply
 * when the view is stopped or null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listevent;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseAeonFair;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListEventPresenter extends BaseAppPresenter<ListEventContract.View, UseCaseAeonFair> implements ListEventContract.Presenter<ListEventContract.View> {

    @Override
    public void refresh() {

    }

    @Override
    public void getAllAeonFair(int store_id, int from_page, int to_page, boolean isLoadMore) {
        // The isLoadMore flag is not sent to the use case. The callback captures it and hands it
        // back with the reply, so the view knows whether to append or replace.
        getUseCase().getEvents(store_id, from_page, to_page, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(ListEventResponse response, String message) {
                doOnGetEventSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                super.onError(throwable, message, errorCode);
                doOnGetEventError();
            }
        });
    }

    private void doOnGetEventError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetAeonFairError();
    }

    private void doOnGetEventSuccess(ListEventResponse response, boolean isLoadMore) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetAeonFairSuccess(response, isLoadMore);
    }

}
