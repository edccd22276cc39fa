/*
 * Loads bus line details for the trip detail screen and hands the result to its view. refresh()
 * and getBusLineInfo() both pass the line code and depot date to the use case, wrapping the
 * callback with handleCallBack(false, ...); the success or error outcome then goes through a
 * private helper that drops it when the view is gone or stopped.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.info;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineInfoResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusTripDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusTripDetailPresenter extends BaseAppPresenter<BusTripDetailContract.View, UseCaseBusTripDetail> implements BusTripDetailContract.Presenter<BusTripDetailContract.View> {

    @Override
    public void refresh(String lineCode,int depotDate) {
        // Refreshing is simply a repeat of the same request with the same arguments.
        getBusLineInfo(lineCode,depotDate);
    }

    @Override
    public void getBusLineInfo(String lineCode,int depotDate) {
        getUseCase().getBusLineInfo(lineCode,depotDate,handleCallBack(false, new DataCallBack<BusLineInfoResponse>() {
            @Override
            public void onSuccess(BusLineInfoResponse response, String message) {
                onGetBusLineInfoSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Only the message reaches the view; the throwable and the code are discarded.
                onGetBusLineInfoError(message);
            }
        }));
    }

    private void onGetBusLineInfoError(String message) {
        // Guards against a response arriving after the view was detached or stopped, so the view
        // is never called in that state.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBusLineInfoError(message);
    }

    private void onGetBusLineInfoSuccess(BusLineInfoResponse response) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBusLineInfoSuccess(response);
    }
}
