/*
 * Connects the mall-picker dialog to the update-mall use case. Each network reply goes through a
 * private helper that forwards it only while a view is attached and not stopped, so replies that
 * arrive after the dialog stops are dropped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateMallReponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseUpdateMall;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class SelectMallDefaultPresenter extends BaseAppPresenter<SelectMallDefaultContract.View, UseCaseUpdateMall> implements SelectMallDefaultContract.Presenter<SelectMallDefaultContract.View> {
    @Override
    public void getBranchesList(String typePage) {
        // A new request is ignored while one is already loading, so repeated starts do not stack
        // branch fetches.
        if (isLoadingData) {
            return;
        }
        showLoading(false);
        getUseCase().getBranchList(handleCallBack(true, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(List<Branch> response, String message) {
                doGetBranchesListSuccess(response);
            }
        }), typePage);
    }

    @Override
    public void updateShoppingStore(int code) {
        // On failure the base handling runs first, and then the error message is passed as the
        // view's string code argument, which lets the dialog hide its loading.
        getUseCase().updateMallShopping(code, handleCallBackSilence(false, new DataCallBack<UpdateMallReponse>() {
            @Override
            public void onSuccess(UpdateMallReponse response, String message) {
                doUpdateStoreSuccess();
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                doUpdateStoreError(message);
            }
        }));
    }

    /**
     * The reply is dropped when the view is gone or stopped, so hideLoading and dismiss never run
     * on a stopped dialog.
     */
    private void doUpdateStoreSuccess() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onUpdateShoppingStoreSuccess();
    }

    private void doUpdateStoreError(String code) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onUpdateShoppingStoreError(code);
    }

    private void doGetBranchesListSuccess(List<Branch> response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetBranchesListSuccess(response);
    }
}
