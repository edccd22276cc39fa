/*
 * Validates the phone number and requests an OTP through the use case, passing SCREEN with the
 * number. A response with a non-null msg and a NavigationCode other than -1 goes to the view as a
 * navigation popup. Any other success sets getOTPSuccess; doOnGetOTPSuccess delivers it only to a
 * present, started view and then clears the flag, and onViewStart replays a pending success.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetPasswordVer2;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ForgetPasswordVer2Presenter extends BaseAppPresenter<ForgetPasswordVer2Contract.View, UseCaseForgetPasswordVer2>
        implements ForgetPasswordVer2Contract.Presenter<ForgetPasswordVer2Contract.View> {

    boolean getOTPSuccess = false;
    OTPResponse otpResponse;
    // screen code sent with the OTP request
    int SCREEN = 3;

    @Override
    public boolean isValidFields(String phone) {
        // An empty string triggers onPhoneEmpty. The length bounds are inclusive: a 10- or
        // 12-character input passes, while 9 or 13 characters trigger onPhoneNotCorrect.
        if (phone.length() == 0) {
            if (getView() != null) getView().onPhoneEmpty();
            return false;
        } else if (phone.length() < 10 || phone.length() > 12) {
            if (getView() != null) getView().onPhoneNotCorrect();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void getOtp(String phoneNumber) {
        showLoading(true);
        getUseCase().getOtp(SCREEN,phoneNumber, handleCallBack(true,
                new DataCallBack<OTPResponse>() {
                    @Override
                    public void onSuccess(OTPResponse data, String msg) {
                        // The popup needs both conditions; a null msg or a code of -1 counts as a
                        // plain success.
                        if (data.msg != null && data.NavigationCode != -1) {
                            getView().onNavigation(data.msg, data.NavigationCode);
                        } else {
                            getOTPSuccess = true;
                            doOnGetOTPSuccess();
                        }
                    }
                }));
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (getOTPSuccess) {
            doOnGetOTPSuccess();
        }
    }

    private void doOnGetOTPSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetOtpSuccess("", "");
        getOTPSuccess = false;
    }

}
