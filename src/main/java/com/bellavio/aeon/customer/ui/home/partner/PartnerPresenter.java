/*
 * Loads partner branches for an event type through the store use case and sends them, or an error
 * signal, to the view. Results that arrive while the view is null or stopped are kept with a
 * pending flag and resent from onViewStart. refresh drops the cached list before fetching again.
 */
package com.bellavio.aeon.customer.ui.home.partner;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.usecases.UseCaseStore;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class PartnerPresenter extends BaseAppPresenter<PartnerContract.View, UseCaseStore>
        implements PartnerContract.Presenter<PartnerContract.View> {

    /**
     * Set when the list arrives and cleared only after the view receives it.
     */
    private boolean isGetBranchListSuccess;
    private List<Branch> listBranch;
    private String message;
    private boolean isGetError = false;

    @Override
    public void getBranchList(String eventType) {
        showLoading(false);
        // super.onError keeps DataCallBack's own error handling before the error is recorded; the
        // event type is passed after the callback.
        getUseCase().getBranchList(handleCallBack(false, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(List<Branch> listEvent, String message) {
                isGetBranchListSuccess = true;
                doOnGetBranchListSuccess(listEvent);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                isGetError = true;
                onGetError(message);
            }
        }), eventType);
    }

    @Override
    public void refresh(String eventType) {
        listBranch = null;
        getBranchList(eventType);
    }

    private void doOnGetBranchListSuccess(List<Branch> response) {
        listBranch = response;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetBranchListSuccess(response);
        isGetBranchListSuccess = false;
    }

    private void onGetError(String message) {
        this.message = message;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetBranchListError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // If a success and a later error both arrived while stopped, both flags are set: the list
        // is sent first, then the error.
        if (isGetBranchListSuccess) {
            doOnGetBranchListSuccess(listBranch);
        }
        if (isGetError) {
            onGetError(message);
        }
    }
}
