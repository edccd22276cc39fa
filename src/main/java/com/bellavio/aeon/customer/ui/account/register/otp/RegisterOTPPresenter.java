/*
 * Drives the registration OTP screen. It asks the use case to send an OTP to a phone number,
 * checks a typed OTP, and validates the password pair before it is passed on. Each network result
 * is stored in a field and a pending flag is raised before delivery. The doOn methods deliver only
 * to an attached, started view and then clear the flag. When delivery is skipped, onViewStart
 * replays the stored result, so a response that lands while the screen is stopped still reaches it
 * later.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import android.util.Log;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterOTP;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

public class RegisterOTPPresenter extends BaseAppPresenter<RegisterOTPContract.View, UseCaseRegisterOTP> implements RegisterOTPContract.Presenter<RegisterOTPContract.View> {

    /**
     * Last OTP check response, kept so onViewStart can pass it on after the view comes back.
     */
    OTPCheckResponse checkResponse;
    /**
     * Last send-OTP response. It is stored even when the view is gone, for the same replay.
     */
    OTPRegisterResponse otpResponse;
    /**
     * Pending flags run from the moment a callback fires until its result reaches a live view, and
     * onViewStart reads them to redeliver.
     */
    boolean getOTPSuccess = false;
    boolean getOTPError = false;

    boolean checkOTPSuccess = false;

    @Override
    public void getOtp(String phone) {
        showLoading(true);
        // onError calls super first, so the DataCallBack's own error handling runs before the flag
        // is raised for replay.
        getUseCase().getOtpRegister(phone, handleCallBack(true, new DataCallBack<OTPRegisterResponse>() {
            @Override
            public void onSuccess(OTPRegisterResponse response, String message) {
                // The flag is raised before delivery so that, if the view is stopped, onViewStart
                // can retry with the stored response.
                getOTPSuccess = true;
                doOnGetOTPSuccess(response);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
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
        // The flag is cleared only after the view has been told. The early returns above leave it
        // set for onViewStart.
        getOTPError = false;
    }

    private void doOnGetOTPSuccess(OTPRegisterResponse response) {
        otpResponse = response;
        Log.d("pto", "" + otpResponse);
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // A success with a null body is treated as an error: the success flag is dropped and the
        // view gets onGetOtpError instead.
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
        getUseCase().checkOtp(phone, otp, handleCallBack(true, new DataCallBack<OTPCheckResponse>() {
            @Override
            public void onSuccess(OTPCheckResponse response, String message) {
                checkOTPSuccess = true;
                doOnCheckOTPSuccess(response);
            }
        }));
    }

    private void doOnCheckOTPSuccess(OTPCheckResponse response) {
        checkResponse = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // Only a message equal to "valid" counts as success. Any other message is shown with
        // ERROR_CODE, and a null body falls back to ERROR_UNDEFINE_CODE with no text.
        if (response == null || !response.message.equals("valid")) {
            if (checkResponse == null) {
                getView().showMessage(null, MessageUtils.ERROR_UNDEFINE_CODE);
            } else {
                getView().showMessage(checkResponse.message, MessageUtils.ERROR_CODE);
            }
        } else {
            getView().onCheckOtpSuccess();
        }
        checkOTPSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays each result whose delivery was skipped while stopped. Each doOn method clears
        // its own flag once it reaches the view.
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
     * Returns the confirmed password when all checks pass, or null after telling the view which
     * check failed first. Checks run in order: OTP length, empty fields, under 8 characters,
     * mismatch. Example: otp "1234" with otpLength 6 stops at onOTPEmpty even if the passwords are
     * fine. pass "abc12345" with confirm "abc12346" pass the length checks and end at
     * onPasswordNotMatch.
     */
    @Override
    public String getPassword(String otp, int otpLength, String pass, String passConfirm) {
        /**
         *  check empty
         *  must input exactly otpLength otp values
         *  password and confirm pass not empty
         *  password and confirm pass must have at least 8 char
         *  password and confirm pass must match
         */
        if (otp.length() != otpLength) {
            // The view is notified only when attached and started, but null is returned either
            // way.
            if (getView() != null && !isViewStop())
                getView().onOTPEmpty();
            return null;
        } else {
            if (pass.length() == 0 || passConfirm.length() == 0) {
                if (getView() != null && !isViewStop())
                    getView().onPasswordEmpty();
                return null;
            }
            if (pass.length() < 8 || passConfirm.length() < 8) {
                if (getView() != null && !isViewStop())
                    getView().onPasswordNotCorrect();
                return null;
            }
            if (!pass.equals(passConfirm)) {
                if (getView() != null && !isViewStop())
                    getView().onPasswordNotMatch();
                return null;
            }
        }
        // Both strings are equal here, so returning passConfirm is the same as returning pass.
        return passConfirm;
    }

    private boolean isPasswordValidCase(String passConfirm) {
        boolean flagContainNumber = false,
                flagContainUpperCase = false,
                flagContainLowerCase = false;
        for (int i = 0; i < passConfirm.length(); i++) {
            char charString = passConfirm.charAt(i);
            if (Character.isDigit(charString)) {
                flagContainNumber = true;
            } else if (Character.isUpperCase(charString)) {
                flagContainUpperCase = true;
            } else if (Character.isLowerCase(charString)) {
                flagContainLowerCase = true;
            }
        }
        if (flagContainNumber == false ||
                flagContainUpperCase == false ||
                flagContainLowerCase == false
                ) {
            return false;
        } else {
            return true;
        }
    }

}
