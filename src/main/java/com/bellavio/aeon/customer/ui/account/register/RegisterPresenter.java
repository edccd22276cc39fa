/*
 * Validates the entered phone number and requests a registration OTP through UseCaseRegister,
 * forwarding results to the view. View callbacks are made only while a view is attached and not
 * stopped.
 */
package com.bellavio.aeon.customer.ui.account.register;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegister;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class RegisterPresenter extends BaseAppPresenter<RegisterContract.View, UseCaseRegister> implements RegisterContract.Presenter<RegisterContract.View> {

    OTPRegisterResponse otpResponse;
    /**
     * Set when the OTP request succeeds and cleared only after the view has been told, so it stays
     * true when delivery was skipped.
     */
    boolean getOTPSuccess = false;

    @Override
    public boolean isValidFields(String phoneNumber) {
        if (phoneNumber.length() == 0) {
            if (getView() != null && !isViewStop()) getView().onPhoneEmpty();
            return false;
        }

        // Inclusive bounds on the raw text length: 10 to 12 characters pass, while 9 or 13 reach
        // onPhoneNotCorrect.
        if (phoneNumber.length() >= 10 && phoneNumber.length() <= 12) {
            return true;
        } else {
            if (getView() != null && !isViewStop()) getView().onPhoneNotCorrect();
            return false;
        }
    }

    @Override
    public void getOtp(String mobilephone) {
        showLoading(true);
        getUseCase().getOtpRegister(mobilephone, handleCallBack(true, new DataCallBack<OTPRegisterResponse>() {
            @Override
            public void onSuccess(OTPRegisterResponse response, String message) {
                getOTPSuccess = true;
                doOnGetOTPSuccess(response);
            }
        }));
    }

    private void doOnGetOTPSuccess(OTPRegisterResponse response) {
        // Stored before the view checks, so the response is kept even when a missing or stopped
        // view means onGetOtpSuccess is not called.
        otpResponse = response;
        if (getView() == null) return;
        if (isViewStop()) return;
        if (otpResponse == null) return;
        getView().onGetOtpSuccess(otpResponse.OTPCode);
        getOTPSuccess = false;
    }
}
