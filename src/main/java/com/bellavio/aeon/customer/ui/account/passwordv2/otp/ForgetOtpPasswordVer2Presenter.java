/*
 * Sends the get-OTP and check-OTP requests through the use case and holds their results until the
 * view can take them. Each callback sets a pending flag and stores the response, and a doOn method
 * passes the result to the view only when the view is attached and not stopped, then clears the
 * flag. onViewStart runs the pending doOn methods again, so a response that came in while the
 * screen was stopped reaches the view on its next start.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.otp;

import android.util.Log;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetOTPVer2;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

public class ForgetOtpPasswordVer2Presenter extends BaseAppPresenter<ForgetOtpPasswordVer2Contract.View, UseCaseForgetOTPVer2>
        implements ForgetOtpPasswordVer2Contract.Presenter<ForgetOtpPasswordVer2Contract.View> {
    /**
     * Sent with every getOtp request to the use case.
     */
    private final int SCREEN_ID = 3;
    /**
     * Each flag is set when a response arrives and cleared only after the view has received it, so
     * it stays true while the view is null or stopped.
     */
    boolean getOTPSuccess;
    boolean getOTPError;
    boolean checkOTPSuccess;

    OTPResponse otpResponse;
    OTPCheckResponse checkResponse;

    public ForgetOtpPasswordVer2Presenter() {
        getOTPSuccess = false;
        getOTPError = false;
        checkOTPSuccess = false;

    }

    @Override
    public void getOtp(String phone) {
        showLoading(true);
        getUseCase().getOtp(SCREEN_ID, phone, handleCallBack(true, new DataCallBack<OTPResponse>() {
            @Override
            public void onSuccess(OTPResponse data, String message) {
                getOTPSuccess = true;
                doOnGetOTPSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                // The base error handling runs first, before this screen records and delivers its
                // own error.
                super.onError(throwable, message, errorCode);
                getOTPError = true;
                doOnGetOTPError();
            }
        }));
    }

    private void doOnGetOTPError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetOtpError();

        getOTPError = false;
    }

    private void doOnGetOTPSuccess(OTPResponse result) {
        otpResponse = result;
        Log.d("pto", otpResponse + "");
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // A null response counts as an error: the success flag is dropped and the error path runs
        // at once, since the view is known to be started here.
        if (otpResponse == null) {
            getOTPSuccess = false;
            doOnGetOTPError();
            return;
        }
        getView().onGetOtpSuccess(otpResponse.OTPCode);

        getOTPSuccess = false;
    }

    @Override
    public void checkOtp(String phone, String otp) {

        showLoading(true);
        // Only onSuccess is overridden, so checkOTPSuccess is never set by a failed request.
        getUseCase().checkOtp(phone, otp, handleCallBack(true, new DataCallBack<OTPCheckResponse>() {
            @Override
            public void onSuccess(OTPCheckResponse data, String message) {
                checkOTPSuccess = true;
                doOnCheckOTPSuccess(data);
            }
        }));
    }

    private void doOnCheckOTPSuccess(OTPCheckResponse result) {
        checkResponse = result;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // The code passes only when the message is exactly "valid"; with a null result the
        // undefined-error message is shown, and any other message is shown to the user as it is.
        if (result != null && result.message.equals("valid")) {
            getView().onCheckOtpSuccess();
        } else {
            if (checkResponse == null) {
                getView().showMessage(null, MessageUtils.ERROR_UNDEFINE_CODE);
            } else {
                getView().showMessage(checkResponse.message, MessageUtils.ERROR_CODE);
            }
        }

        checkOTPSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (getOTPSuccess) {
            doOnGetOTPSuccess(otpResponse);
        }
        if (getOTPError) {
            doOnGetOTPError();
        }
        if (checkOTPSuccess) {
            doOnCheckOTPSuccess(checkResponse);
        }
    }




    /**
     * Returns true only if the password has at least one digit, one uppercase and one lowercase
     * letter, each character counting toward the first of these that it matches; "aB3" gives true,
     * "abc1" gives false, and an empty string gives false.
     */
    private boolean isPasswordValidCase(String password) {
        boolean isNumber = false, isUpper = false, isLower = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c))
                isNumber = true;
            else if (Character.isUpperCase(c))
                isUpper = true;
            else if (Character.isLowerCase(c))
                isLower = true;
        }
        return isNumber && isUpper && isLower;
    }
}
