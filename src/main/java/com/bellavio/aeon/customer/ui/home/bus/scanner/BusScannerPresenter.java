/*
 * Forwards a scanned registration number to the bus scanner use case and relays its outcome to the
 * scanner view. Each outcome is dropped when the view is detached or stopped, so the fragment only
 * receives callbacks while it is started. Dropped callbacks are why the fragment's onResume clears
 * its pending-lookup state itself.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusScanner;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusScannerPresenter extends BaseAppPresenter<BusScannerContract.View, UseCaseBusScanner>
        implements BusScannerContract.Presenter<BusScannerContract.View> {

    @Override
    public void getDriverDetail(String busRegisterNumber) {
        // The callback is wrapped with handleCallBackSilence(false, ...) from the base presenter.
        // Its error path reaches the view with both the message and the numeric code.
        getUseCase().getDriverDetail(busRegisterNumber, handleCallBackSilence(false, new DataCallBack<BusScannerResponse>() {
            @Override
            public void onSuccess(BusScannerResponse data, String message) {
                onGetDriverDetailSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int messageCode) {
                onGetDriverDetailError(message, messageCode);
            }
        }));
    }

    private void onGetDriverDetailError(String message, int messageCode) {
        // With no attached view there is nothing to update, so the result is discarded.
        if (getView() == null) {
            return;
        }
        // A result that arrives while the view is stopped is also discarded. The fragment's
        // isLookupPending flag stays set until onResume resets it.
        if (isViewStop()) {
            return;
        }
        getView().onGetDriverDetailError(message, messageCode);
    }

    private void onGetDriverDetailSuccess(BusScannerResponse data) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetDriverDetailSuccess(data);
    }
}
