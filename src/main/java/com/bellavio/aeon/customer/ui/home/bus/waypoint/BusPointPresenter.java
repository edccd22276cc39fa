/*
 * Fetches bus point details through UseCaseBusPoint and forwards the outcome to the attached view.
 * The outcome is dropped when no view is attached or the view is stopped, and refresh reuses the
 * same fetch.
 */
package com.bellavio.aeon.customer.ui.home.bus.waypoint;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusPoint;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusPointPresenter extends BaseAppPresenter<BusPointContract.View, UseCaseBusPoint> implements BusPointContract.Presenter<BusPointContract.View> {

    @Override
    public void getBusLocationDetail(String busLocationCode, String busLineCode) {
        // The callback wrapped by handleCallBack routes success and error to the private guards
        // below rather than to the view directly.
        getUseCase().getBusLocationDetail(busLocationCode, busLineCode, handleCallBack(false, new DataCallBack<BusPointResponse>() {
            @Override
            public void onSuccess(BusPointResponse data, String message) {
                onGetBusPointSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String errorMessage, int code) {
                onGetBusPointError(errorMessage);
            }
        }));
    }

    private void onGetBusPointSuccess(BusPointResponse data) {
        if (getView() == null) {
            return;
        }
        // A response that arrives after the view has stopped is discarded, so the fragment is
        // never updated while stopped.
        if (isViewStop()) {
            return;
        }
        getView().onGetBusPointSuccess(data);
    }

    private void onGetBusPointError(String errorMessage) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetBusPointError(errorMessage);
    }

    @Override
    public void refresh(String busLocationCode, String busLineCode) {
        // There is no separate refresh path: a retry is identical to the first load.
        getBusLocationDetail(busLocationCode, busLineCode);
    }
}
