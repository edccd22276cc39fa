/*
 * Sends the reset request again for a given email through the same use case as the first screen,
 * and reads back the stored email. A success is flagged and passed to the view only while the view
 * is present and not stopped; otherwise onViewStart passes it on later.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.confirm;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetPassword;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ForgetPasswordConfirmPresenter extends BaseAppPresenter<ForgetPasswordConfirmContract.View, UseCaseForgetPassword>
        implements ForgetPasswordConfirmContract.Presenter<ForgetPasswordConfirmContract.View> {

    boolean isRequestSucess;

    @Override
    public void resendRequestPassword(String email) {
        // No loading check or email save comes before this request, so the stored email is left as
        // it was.
        showLoading(true);
        getUseCase().requestPassword(email, handleCallBack(true, new DataCallBack() {
            @Override
            public void onSuccess(Object response, String message) {
                isRequestSucess = true;
                doOnRequestSuccess();
            }
        }));
    }

    private void doOnRequestSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onResendRequestSuccess();
        // Cleared only after delivery, so a stopped view still gets the message on its next start.
        isRequestSucess = false;
    }

    @Override
    public String getForgotEmail() {
        return getUseCase().getForgotEmail();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isRequestSucess){
            doOnRequestSuccess();
        }
    }
}
