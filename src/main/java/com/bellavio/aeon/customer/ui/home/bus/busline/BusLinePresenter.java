/*
 * Loads bus lines through the UseCaseBusLine use case and passes the outcome to the attached view.
 * The data callback is wrapped by handleCallBack, and each result then goes through a private
 * guard that drops it when no view is attached or the view is stopped. refresh runs the same
 * fetch.
 */
package com.bellavio.aeon.customer.ui.home.bus.busline;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusLine;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusLinePresenter extends BaseAppPresenter<BusLineContract.View, UseCaseBusLine>
        implements BusLineContract.Presenter<BusLineContract.View> {

    @Override
    public void getBusLineByStore(String station_uuid) {
        getUseCase().getBusLineByStore(station_uuid, handleCallBack(false, new DataCallBack<BuslineResponse>() {
            @Override
            public void onSuccess(BuslineResponse o, String message) {
                BusLinePresenter.this.onGetBusLineByStoreSuccess(o);
            }

            @Override
            public void onError(Throwable t, String message, int errorCode) {
                BusLinePresenter.this.onGetBusLineByStoreError(message);
            }
        }));
    }

    private void onGetBusLineByStoreError(String message){
        if(getView() == null){
            return;
        }
        // A result that arrives while the view is stopped is discarded, not queued, so the view's
        // loading state is left as it was.
        if(isViewStop()){
            return;
        }
        getView().onGetBusLineByStoreError(message);
    }

    private void onGetBusLineByStoreSuccess(BuslineResponse buslineResponse){
        if(getView() == null){
            return;
        }
        if(isViewStop()){
            return;
        }
        getView().onGetBusLineByStoreSuccess(buslineResponse);
    }

    @Override
    public void refresh(String station_uuid) {
        // Nothing is cleared before the fetch; the fragment empties its adapter itself before
        // calling this.
        getBusLineByStore(station_uuid);
    }
}
