/*
 * Runs the password reset through its use case and reports success to the view, holding a pending
 * flag while the view is absent or stopped. On success, isResetSuccess is set, and
 * doOnResetSuccess delivers it only to a present, started view, clearing the flag afterwards.
 * onViewStart replays a pending success, so a reset that finishes while the screen is stopped
 * still reaches it when it starts again.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.reset;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ResetPassResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseResetPassword;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ForgetResetPasswordPresenter
        extends BaseAppPresenter<ForgetResetPasswordContract.View, UseCaseResetPassword>
        implements ForgetResetPasswordContract.Presenter<ForgetResetPasswordContract.View> {

    private boolean isResetSuccess;
    {isResetSuccess = false;}

    public ForgetResetPasswordPresenter() {
        super();
    }

    @Override
    public void resetPass(String email, String token, String password) {
        // While isLoadingData is set, further calls return without sending a request, so a double
        // tap sends only one.
        if (isLoadingData) return;
        showLoading(true);
        getUseCase().resetPassword(
                email, token, password,
                handleCallBack(true,
                        new DataCallBack<ResetPassResponse>() {
                            @Override
                            public void onSuccess(ResetPassResponse data, String msg) {
                                isResetSuccess = true;
                                doOnResetSuccess();
                            }
                        }));
    }

    private void doOnResetSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onResetSuccess();
        isResetSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isResetSuccess) doOnResetSuccess();
    }
}
