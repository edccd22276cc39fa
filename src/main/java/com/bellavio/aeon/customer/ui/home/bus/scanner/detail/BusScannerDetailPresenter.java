/*
 * Loads driver detail for a registration number through UseCaseBusScannerDetail and relays the
 * result or error message to the detail view. Results are dropped while the view is detached or
 * stopped. refresh takes exactly the same path as the first load.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusScannerDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusScannerDetailPresenter extends BaseAppPresenter<BusScannerDetailContract.View, UseCaseBusScannerDetail>
        implements BusScannerDetailContract.Presenter<BusScannerDetailContract.View> {

    @Override
    public void refresh(String busRegisterNumber) {
        // Swipe refresh and the retry button reach the same request as the first load, with no
        // separate handling.
        this.getDriverDetail(busRegisterNumber);
    }

    @Override
    public void getDriverDetail(String busRegisterNumber) {
        // Unlike the scanner presenter, this uses handleCallBack(false, ...), and its error path
        // forwards only the message.
        getUseCase().getDriverDetail(busRegisterNumber, handleCallBack(false, new DataCallBack<BusScannerResponse>() {
            @Override
            public void onSuccess(BusScannerResponse data, String message) {
                onGetDriverDetailSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int messageCode) {
                onGetDriverDetailError(message);
            }
        }));
    }

    private void onGetDriverDetailError(String message) {
        // A detached view or a stopped view discards the result. In that case the fragment keeps
        // whatever layout it last showed.
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetDriverDetailError(message);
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
