/*
 * Loads voucher prices through UseCaseGetVoucher and passes them to the view. A result that
 * arrives while the view is missing or stopped is held and delivered on the next onViewStart.
 */
package com.bellavio.aeon.customer.ui.voucher;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGetVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class VoucherPresenter extends BaseAppPresenter<VoucherContract.View, UseCaseGetVoucher>
        implements VoucherContract.Presenter<VoucherContract.View> {

    private List<PriceVoucherResponse> types;
    /**
     * Set on success and cleared only after the view has received the list. While true, it marks a
     * delivery that is still pending.
     */
    private boolean isGetScorePerVoucherSuccess;
    @Override
    public void getScorePerVoucher() {
        getUseCase().getScorePerVoucher(handleCallBackSilence(false, new DataCallBack<List<PriceVoucherResponse>>() {
            @Override
            public void onSuccess(List<PriceVoucherResponse> types, String messageSuccess) {
                isGetScorePerVoucherSuccess = true;
                doOnGetScorePerVoucherSuccess(types);
            }

            @Override
            public void onError(Throwable throwable, String messageError, int codeError) {
                super.onError(throwable, messageError, codeError);
            }
        }));
    }

    private void doOnGetScorePerVoucherSuccess(List<PriceVoucherResponse> types) {
        this.types = types;
        // These early returns leave the pending flag true, so onViewStart replays the stored list
        // later.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetScorePerVoucherSuccess(types);

        // Cleared only after a successful delivery, so a later start does not deliver the same
        // list twice.
        isGetScorePerVoucherSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetScorePerVoucherSuccess) {
            doOnGetScorePerVoucherSuccess(types);
        }
    }
}
