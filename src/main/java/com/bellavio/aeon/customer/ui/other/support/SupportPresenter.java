/*
 * Loads the branch list through the store use case and passes the result or the error to the view,
 * holding back delivery while the view is missing or stopped. Each outcome is cached in a field
 * (listBranch or message) and marked pending by a flag. onViewStart replays any pending outcome,
 * and a flag is cleared only once the view has actually received it. refresh drops the cached list
 * before fetching again. onDeleteProfile asks the use case to delete the profile and restarts when
 * the success message is "OK".
 */
package com.bellavio.aeon.customer.ui.other.support;

import android.util.Log;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.BaseParam;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.usecases.UseCaseStore;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;
import java.util.Objects;

public class SupportPresenter
        extends BaseAppPresenter<SupportContract.View, UseCaseStore>
        implements SupportContract.Presenter<SupportContract.View> {


    /**
     * True from the moment a branch list arrives until the view has been handed it, so onViewStart
     * can replay it.
     */
    private boolean isGetBranchListSuccess;
    private List<Branch> listBranch;

    /**
     * Plays the same pending role for failures, and message keeps the error text to replay.
     */
    private boolean isGetError = false;
    private String message;

    @Override
    public void getBranchList(String appId) {
        showLoading(false);

        getUseCase().getBranchList(handleCallBack(false, new DataCallBack<List<Branch>>(){
            @Override
            public void onSuccess(List<Branch> response, String message) {
                isGetBranchListSuccess = true;
                doOnGetBranchListSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs the base error handling first, then marks the error as pending.
                super.onError(throwable, message, code);
                isGetError = true;
                onGetError(message);
            }
        }), appId);

    }


    @Override
    public void refresh(String appId) {
        listBranch = null;
        getBranchList(appId);
    }

    @Override
    public void onDeleteProfile() {
        showLoading(false);
        getUseCase()
                .deleteProfile(handleCallBack(true, new DataCallBack<BaseParam>() {
                    @Override
                    public void onSuccess(BaseParam response, String message) {
                        // Objects.equals handles a null message, so null or any text other than
                        // "OK" leaves the app running without a restart.
                        if (Objects.equals(message, "OK"))
                            restart();
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int code) {
                        super.onError(throwable, message, code);
                        Log.d("ERROR_DELETE_PROFILE", message);
                    }
                }));
    }


    private void doOnGetBranchListSuccess(List<Branch> response) {
        // The list is cached before the view checks, so a missing or stopped view still gets it
        // later from onViewStart.
        listBranch = response;
        if(getView() == null) return;
        if(isViewStop()) return;
        getView().onGetBranchListSuccess(response);

        // Reached only after delivery, so an early return leaves the flag set for the next
        // onViewStart.
        isGetBranchListSuccess = false;
    }

    private void onGetError(String message) {
        this.message = message;
        if(getView() == null) return;
        if(isViewStop()) return;
        getView().onGetBranchListError();

        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();

        // Success is replayed before error, so if both flags are set the view gets both, in that
        // order.
        if (isGetBranchListSuccess)
            doOnGetBranchListSuccess(listBranch);

        if (isGetError)
            onGetError(message);
    }
}
