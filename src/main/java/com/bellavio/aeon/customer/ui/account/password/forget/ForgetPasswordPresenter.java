/*
 * Handles the forgot-password request for its view: it stores the email in the use case, shows
 * loading, and asks the use case to send the request. A success that arrives while the view is
 * absent or stopped is held in a flag and delivered on the next onViewStart.
 */
package com.bellavio.aeon.customer.ui.account.password.forget;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetPassword;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ForgetPasswordPresenter extends BaseAppPresenter<ForgetPasswordContract.View, UseCaseForgetPassword>
        implements ForgetPasswordContract.Presenter<ForgetPasswordContract.View> {

    /**
     * Set on success and cleared once the view has been told, so each success reaches the view
     * once.
     */
    private boolean isRequestSuccess = false;

    @Override
    public void sendRequestPassword(final String email) {
        // Ignores a new request while the inherited loading flag is set, so repeated taps do not
        // start overlapping requests.
        if (isLoadingData) return;
        // The email is stored before sending, so getForgotEmail returns it whatever the request's
        // outcome.
        saveForgotEmail(email);
        showLoading(true);
        getUseCase().requestPassword(email, handleCallBack(true, new DataCallBack<ForgetPassResponse>() {
            @Override
            public void onSuccess(ForgetPassResponse response, String message) {
                isRequestSuccess = true;
                doOnRequestSuccess();
            }
        }));
    }

    private void doOnRequestSuccess() {
        // Returns with the flag still set when the view is absent or stopped, so onViewStart can
        // deliver it later.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onRequestSuccess();
        isRequestSuccess = false;
    }

    @Override
    public String getForgotEmail() {
        return getUseCase().getForgotEmail();
    }

    private void saveForgotEmail(String email) {
        getUseCase().saveForgotEmail(email);
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isRequestSuccess) {
            doOnRequestSuccess();
        }
    }

}
