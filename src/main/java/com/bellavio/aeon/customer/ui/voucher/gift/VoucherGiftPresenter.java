/*
 * Fetches the gift voucher list through UseCaseGetVoucher and forwards the result to the view.
 * getVoucherList starts the request with a callback. Success goes to onGetListSuccess and failure
 * to onGetVoucherListError. Both drop the result when there is no view or isViewStop() reports
 * true, so a response arriving after the screen stops leaves the view untouched.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class VoucherGiftPresenter extends BaseAppPresenter<VoucherGiftContract.View, UseCaseGetVoucher> implements VoucherGiftContract.Presenter<VoucherGiftContract.View> {

    @Override
    public void getVoucherList() {
        getUseCase().getVoucherGiftList(new DataCallBack<List<VoucherGiftResponse>>() {
            @Override
            public void onSuccess(List<VoucherGiftResponse> response, String message) {
                onGetListSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                // The base DataCallBack error handling runs before the view is told, so its own
                // handling still happens even when the view is gone.
                super.onError(throwable, message, errorCode);
                onGetVoucherListError();
            }
        });
    }

    private void onGetListSuccess(List<VoucherGiftResponse> list) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetVoucherListSuccess(list);
    }

    private void onGetVoucherListError() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetVoucherListError();
    }
}
