/*
 * Requests and checks registration OTP codes through UseCaseRegisterOTP and hands each result to
 * the view. Each handled result sets a pending flag and stores its response before a doOn method
 * tries to deliver it. If the view is null or stopped, delivery is skipped and the flag stays set,
 * and onViewStart replays any pending result. getOtp(String, int) checks a code's length, and
 * isPasswordValidCase checks that a string mixes digits with upper- and lowercase letters.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp;

import android.util.Log;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterOTP;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

public class RegisterAeonMemberOTPPresenter extends BaseAppPresenter<RegisterAeonMemberOTPContract.View, UseCaseRegisterOTP> implements RegisterAeonMemberOTPContract.Presenter<RegisterAeonMemberOTPContract.View> {

    /**
     * Pending-delivery flags: each is set when a result arrives and cleared once the view has
     * received that result.
     */
    boolean getOTPSuccess = false, getOTPError = false, checkOTPSuccess = false, needUpdateInformation = false;
    /**
     * Responses are kept so onViewStart can pass them to the doOn methods again.
     */
    OTPRegisterResponse otpResponse;
    OTPCheckResponse checkResponse;

    @Override
    public void getOtp(String phoneNumber) {
        showLoading(true);
        getUseCase().getOtpRegister(phoneNumber, handleCallBack(true, new DataCallBack<OTPRegisterResponse>() {
            @Override
            public void onSuccess(OTPRegisterResponse response, String message) {
                getOTPSuccess = true;
                doOnGetOTPSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                // super.onError runs first for the shared error handling, then the error is queued
                // for the view.
                super.onError(throwable, message, errorCode);
                getOTPError = true;
                doOnGetOTPError();
            }
        }));
    }

    private void doOnGetOTPError() {
        // If view is not ready, eg on activity onDestroy, just ignore
        if (getView() == null) {
            return;
        }
        // If view is stopping, it's in background, just ignore
        if (isViewStop()) {
            return;
        }

        getView().onGetOtpError();
        getOTPError = false;
    }

    private void doOnGetOTPSuccess(OTPRegisterResponse response) {
        otpResponse = response;
        Log.d("pto", "" + otpResponse);

        // If view is not ready, eg on activity onDestroy, just ignore
        if (getView() == null) {
            return;
        }
        // If view is stopping, it's in background, just ignore
        if (isViewStop()) {
            return;
        }

        // A success with no response body is treated as a send failure; clearing getOTPSuccess
        // first stops onViewStart replaying it as a success.
        if (otpResponse == null) {
            getOTPSuccess = false;
            doOnGetOTPError();
            return;
        }
        getView().onGetOtpSuccess(otpResponse.OTPCode);
        getOTPSuccess = false;
    }

    @Override
    public void checkOtp(String phoneNumber, String code) {
        showLoading(true);
        getUseCase().checkOtpMember(phoneNumber, code, handleCallBack(true, new DataCallBack<OTPCheckResponse>() {
            @Override
            public void onSuccess(OTPCheckResponse response, String message) {
                checkOTPSuccess = true;
                doOnCheckOTPSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                super.onError(throwable, message, errorCode);
                // Only error code 406 reaches the view, as needToUpdateInformation; other codes
                // get only what super.onError does.
                if(errorCode == 406){
                    needUpdateInformation = true;
                    doOnNeedUpdateInformation();
                }
            }
        }));
    }

    private void doOnNeedUpdateInformation() {
        // Same skip rule as the other doOn methods: the flag stays set until onViewStart can
        // deliver it.
        if (getView() == null || isViewStop()) {
            return;
        }
        getView().needToUpdateInformation();
        needUpdateInformation = false;
    }


    private void doOnCheckOTPSuccess(OTPCheckResponse response) {
        checkResponse = response;
        // If view is not ready, eg on activity onDestroy, just ignore
        if (getView() == null) {
            return;
        }
        // If view is stopping, it's in background, just ignore
        if (isViewStop()) {
            return;
        }

        // Only a response whose message is exactly "valid" counts as success; any other message is
        // shown as an error, and a null response shows the undefined-error message.
        if (response != null && response.message.equals("valid")) {
            getView().onCheckOtpSuccess();
        } else {
            if (checkResponse == null) {
                getView().showMessage(null, MessageUtils.ERROR_UNDEFINE_CODE);
            } else {
                getView().showMessage(checkResponse.message, MessageUtils.ERROR_CODE);
            }
        }
        // Cleared whichever branch ran, since either outcome has now reached the view.
        checkOTPSuccess = false;
    }


    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays in a fixed order: get success, get error, check success, then
        // update-information; each doOn method checks the view again and clears its own flag.
        if (getOTPSuccess) {
            doOnGetOTPSuccess(otpResponse);
        }

        if (getOTPError) {
            doOnGetOTPError();
        }

        if (checkOTPSuccess) {
            doOnCheckOTPSuccess(checkResponse);

        }
        if (needUpdateInformation) {
            doOnNeedUpdateInformation();
        }
    }

    @Override
    public String getOtp(String otp, int length) {
        // Example: with length 6, "12345" calls onOTPEmpty and returns null, while "123456" is
        // returned unchanged; with no view attached the callback is skipped but null is still
        // returned.
        if (otp.length() != length) {
            if (getView() != null) {
                getView().onOTPEmpty();
            }
            otp = null;
        }
        return otp;
    }

    // Simple test
    private boolean isPasswordValidCase(String text) {
        boolean result = false;
        String str = text;
        boolean hasUppercase, hasDigit;
        hasUppercase = hasDigit = false;
        boolean hasLowercase = false;
        char ch;
        // Each character counts toward at most one class, tested as digit, then uppercase, then
        // lowercase; other characters are ignored.
        for (int i = 0; i < str.length(); i++) {
            ch = str.charAt(i);
            if (Character.isDigit(ch))
                hasDigit = true;
            else if (Character.isUpperCase(ch))
                hasUppercase = true;
            else if (Character.isLowerCase(ch))
                hasLowercase = true;
        }
        // Example: "Abc1" gives true; "abc1" gives false because it has no uppercase letter.
        if (hasDigit && hasUppercase && hasLowercase) {
            result = true;
        }
        return result;
    }
}
