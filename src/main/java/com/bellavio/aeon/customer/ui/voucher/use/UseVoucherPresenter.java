/*
 * Sends the barcodes of the chosen vouchers to the use case for deactivation under a staff code,
 * then tells the view once it can take the result. A success that arrives while the view is
 * stopped is kept in a flag and replayed from onViewStart. The callback is therefore neither lost
 * nor delivered to a hidden screen.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.DeactiveVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseUseVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class UseVoucherPresenter extends BaseAppPresenter<UseVoucherContract.View, UseCaseUseVoucher>
        implements UseVoucherContract.Presenter<UseVoucherContract.View> {

    /**
     * Set when deactivation succeeds and cleared only after the view has been told, so a result
     * that lands during a stop waits for the next start.
     */
    private boolean isDeactiveSuccess = false;

    @Override
    public void deactiveVoucher(int staffCode, List<ModelVoucher> datas) {
        // Repeated requests are skipped while one is in flight, and a null or empty list sends
        // nothing, so no loading indicator is shown for it.
        if (isLoadingData) return;
        if (datas == null || datas.isEmpty()) return;
        showLoading(true);
        // handleCallBack(true, ...) wraps the handler and only onSuccess is overridden here, so
        // errors and loading state are left to the base presenter.
        getUseCase().deactiveVoucher(staffCode, getBarcodeList(datas), handleCallBack(true, new DataCallBack<DeactiveVoucherResponse>() {
            @Override
            public void onSuccess(DeactiveVoucherResponse data, String message) {
                isDeactiveSuccess = true;
                onDeactiveSuccess();
            }
        }));
    }

    private void onDeactiveSuccess() {
        // Returning here leaves isDeactiveSuccess set, so onViewStart delivers the result later.
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onDeactiveSuccess();
        isDeactiveSuccess = false;
    }

    /**
     * Maps vouchers to barcodes one for one, in list order; a null barcode is copied as null.
     */
    private List<String> getBarcodeList(List<ModelVoucher> datas) {
        List<String> list = new ArrayList<>();
        for (ModelVoucher item : datas) {
            list.add(item.barcode);
        }
        return list;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays a success that came in while the view was stopped.
        if (isDeactiveSuccess) {
            onDeactiveSuccess();
        }
    }
}
