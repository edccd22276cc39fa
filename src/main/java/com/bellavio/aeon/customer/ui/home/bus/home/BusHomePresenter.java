/*
 * Sends the home screen's branch-list and notification requests to the use case and forwards each
 * result to the view. Every forwarder returns early when the view is missing or stopped, so
 * results that arrive then are dropped. refresh issues both requests again in the same order as
 * the first load. Only the branch-list request calls showLoading, and it does so before the
 * request is sent.
 */
package com.bellavio.aeon.customer.ui.home.bus.home;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusHome;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class BusHomePresenter extends BaseAppPresenter<BusHomeContract.View, UseCaseBusHome>
        implements BusHomeContract.Presenter<BusHomeContract.View> {

    String id;

    boolean isGetIdSuccess;
    boolean isGetIdError;

    @Override
    public void getBranchList(String type) {
        // Loading is shown before the request; the view's branch callbacks only turn off the
        // list's own loading state.
        showLoading(false);
        getUseCase().getBranchList(handleCallBack(false, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(List<Branch> response, String message) {
                doOnGetBranchListSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The base error handling runs before the view is told, on both the branch and
                // notification error paths.
                super.onError(throwable, message, code);
                onGetBranchListError(message);
            }
        }), type);
    }

    private void doOnGetBranchListSuccess(List<Branch> listBranch) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBranchListSuccess(listBranch);
    }

    /**
     * The message is not passed on, because the view's branch error callback takes no arguments.
     */
    private void onGetBranchListError(String message) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBranchListError();
    }

    @Override
    public void getNotificationBus() {
        getUseCase().getNotificationBus(handleCallBackSilence(false, new DataCallBack<BusNotificationResponse>() {
            @Override
            public void onSuccess(BusNotificationResponse response, String message) {
                doOnGetBusNotificationSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // Unlike the branch error, the message and code are both forwarded so the view can
                // show them in a popup.
                onGetBusNotificationError(message, code);
            }
        }));
    }

    private void onGetBusNotificationError(String message, int code) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusNotificationError(message, code);
    }

    private void doOnGetBusNotificationSuccess(BusNotificationResponse response) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusNotificationSuccess(response);
    }

    @Override
    public void refresh(String type) {
        // The notification is requested first, then the branch list. Each request has its own
        // callback, so one request's failure does not stop the other from being sent.
        getNotificationBus();
        getBranchList(type);
    }
}
