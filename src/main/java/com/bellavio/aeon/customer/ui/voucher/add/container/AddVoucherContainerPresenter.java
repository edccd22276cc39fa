/*
 * Submits an add-voucher request through the use case and reports success to the view. If the view
 * is stopped when the result arrives, the success is held and delivered on the next start.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.AddVoucherResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class AddVoucherContainerPresenter extends BaseAppPresenter<AddVoucherContainerContract.View, UseCaseAddVoucher> implements AddVoucherContainerContract.Presenter<AddVoucherContainerContract.View> {

    /**
     * Set on success and cleared once the view has been told. This lets onViewStart replay a
     * success that arrived while the view was stopped.
     */
    private boolean isAddVoucherSuccess;

    @Override
    public void addVoucher(int quantity, String type) {
        // A second request is ignored while one is still loading.
        if (isLoadingData) {
            return;
        }
        showLoading(true);
        getUseCase().addVoucher(quantity, type, handleCallBack(true, new DataCallBack<AddVoucherResponse>() {
            @Override
            public void onSuccess(AddVoucherResponse response, String message) {
                isAddVoucherSuccess = true;
                doOnAddVoucherSuccess();
            }
        }));
    }

    private void doOnAddVoucherSuccess() {
        // With no active view, the flag stays set so that onViewStart can retry the delivery.
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onAddSuccess();
        isAddVoucherSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isAddVoucherSuccess) {
            doOnAddVoucherSuccess();
        }
    }
}
