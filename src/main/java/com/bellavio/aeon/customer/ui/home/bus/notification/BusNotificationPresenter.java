/*
 * Forwards the reminder screen's requests to UseCaseBusNotification and hands each result back to
 * the view only while canDeliver holds. A successful save chains a second request,
 * checkBusNotification, whose list arrives through onGetAllBusNotificationSuccess; a failure of
 * either call reaches the view with the callback's message and code.
 */
package com.bellavio.aeon.customer.ui.home.bus.notification;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusNotification;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class BusNotificationPresenter extends BaseAppPresenter<BusNotificationContract.View, UseCaseBusNotification>
        implements BusNotificationContract.Presenter<BusNotificationContract.View> {

    @Override
    public void getBusNotification(String busLineCode, int type) {
        // Wrapped with handleCallBack, unlike the save and list calls, which use the silent
        // variant; on error only the message, not the code, is passed on to the view.
        getUseCase().getBusNotification(busLineCode, type, handleCallBack(false, new DataCallBack<BusLineNotificationsResponse>() {
            @Override
            public void onSuccess(BusLineNotificationsResponse response, String message) {
                if (canDeliver()) {
                    getView().onGetBusLineNotificationSuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onGetBusLineNotificationError(message);
                }
            }
        }));
    }

    @Override
    public void refresh(String busLineCode, int type) {
        getBusNotification(busLineCode, type);
    }

    /**
     * The view shows its own error popup, so the wrapper stays silent.
     */
    @Override
    public void addBusLineNotification(BusLineNotificationParam param) {
        getUseCase().addBusLineNotification(param, handleCallBackSilence(false, new DataCallBack<BusLineNotificationsResponse>() {
            @Override
            public void onSuccess(BusLineNotificationsResponse response, String message) {
                if (canDeliver()) {
                    getView().onAddBusLineNotificationSuccess(response);
                }
                // Sits outside the canDeliver check, so the reminder list is requested after every
                // successful save even when the view is stopped; its own callbacks check
                // canDeliver again before delivering.
                getAllBusNotification();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onAddBusLineNotificationError(message, code);
                }
            }
        }));
    }

    private void getAllBusNotification() {
        // Called only after a successful save, never directly by the view.
        getUseCase().checkBusNotification(handleCallBackSilence(false, new DataCallBack<List<CheckBusNotificationResponse>>() {
            @Override
            public void onSuccess(List<CheckBusNotificationResponse> response, String message) {
                if (canDeliver()) {
                    getView().onGetAllBusNotificationSuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onGetAllBusNotificationError(message, code);
                }
            }
        }));
    }

    /**
     * Results are dropped when the view is gone or stopped, as in the other bus presenters.
     */
    private boolean canDeliver() {
        // Checked inside each callback, at delivery time rather than at request time, because the
        // view can go away while a request is in flight.
        return getView() != null && !isViewStop();
    }
}
