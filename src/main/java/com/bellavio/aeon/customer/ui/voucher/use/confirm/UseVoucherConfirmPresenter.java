/*
 * Looks up staff info for the entered id through the use case and passes the returned id to the
 * view. An empty id is answered at once with onStaffIdEmpty and sends no request. A result that
 * arrives while the view is stopped is kept in response and isGetSuccess, and is delivered again
 * from onViewStart.
 */
package com.bellavio.aeon.customer.ui.voucher.use.confirm;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.StaffInfoResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseUseVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class UseVoucherConfirmPresenter extends BaseAppPresenter<UseVoucherConfirmContract.View, UseCaseUseVoucher>
        implements UseVoucherConfirmContract.Presenter<UseVoucherConfirmContract.View> {

    private StaffInfoResponse response;
    private boolean isGetSuccess = false;

    @Override
    public void getStaffInfo(String staffId) {
        // staffId must not be null; the fragment passes the trimmed field text.
        if (staffId.length() == 0) {
            if (getView() != null) {
                if (isViewStop()) return;
                getView().onStaffIdEmpty();
            }
            return;
        }

        // Ignored while another request is still loading.
        if (isLoadingData) return;
        showLoading(true);

        getUseCase().getStaffInfo(staffId, handleCallBack(true, new DataCallBack<StaffInfoResponse>() {
            @Override
            public void onSuccess(StaffInfoResponse data, String message) {
                isGetSuccess = true;
                onGetSuccess(data);
            }
        }));
    }

    private void onGetSuccess(StaffInfoResponse data) {
        // The response is stored before the view checks so that onViewStart can replay it.
        this.response = data;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) return;

        // A null response clears the pending flag without notifying the view.
        if (response != null) {
            getView().onGetStaffInfoSuccess(response.id);
        }
        isGetSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays a result that was missed while the view was stopped.
        if (isGetSuccess) {
            onGetSuccess(response);
        }
    }
}
