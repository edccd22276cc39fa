/*
 * Passes the route screen's two requests to the use case and forwards each result to the view.
 * Every result goes through a private forwarder that returns early when the view is missing or
 * stopped, so a response arriving in either state is dropped. The schedule request is wrapped with
 * handleCallBackSilence and the running-bus request with handleCallBack. Only the schedule error
 * path runs the base DataCallBack error handling before forwarding.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.routing;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScheduleResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusRouting;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class BusRoutingPresenter extends BaseAppPresenter<BusRoutingContract.View, UseCaseBusRouting>
        implements BusRoutingContract.Presenter<BusRoutingContract.View> {

    @Override
    public void getBusSchedule(String busLineCode, int currentType) {
        getUseCase().getBusSchedule(busLineCode, currentType, handleCallBackSilence(false, new DataCallBack<BusScheduleResponse>() {
            @Override
            public void onSuccess(BusScheduleResponse response, String message) {
                onGetBusScheduleSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The default error handling runs first; the view is then told, so it can end
                // loading and switch the adapter to its error state.
                super.onError(throwable, message, code);
                onGetBusScheduleError(message);
            }
        }));
    }

    @Override
    public void getBusRunning(String busLineCode, int currentType) {
        getUseCase().getBusRunning(busLineCode, currentType, handleCallBack(false, new DataCallBack<List<BusRunningResponse>>() {
            @Override
            public void onSuccess(List<BusRunningResponse> response, String message) {
                onGetBusRunningSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Forwards the message and code directly, without calling the base onError.
                onGetBusRunningError(message, code);
            }
        }));
    }

    private void onGetBusScheduleError(String message) {
        // The view is checked for null before isViewStop is checked. Results that arrive while the
        // view is missing or stopped are discarded, not stored for later.
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusScheduleError(message);
    }

    private void onGetBusScheduleSuccess(BusScheduleResponse response) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusScheduleSuccess(response);
    }

    private void onGetBusRunningError(String message, int code) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusRunningError(message, code);
    }

    private void onGetBusRunningSuccess(List<BusRunningResponse> response) {
        if (getView() == null) {
            return;
        }

        if(isViewStop()) {
            return;
        }

        getView().onGetBusRunningSuccess(response);
    }
}
