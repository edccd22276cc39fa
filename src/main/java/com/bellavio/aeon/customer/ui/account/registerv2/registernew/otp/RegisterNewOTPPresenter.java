/*
 * Requests a registration OTP for a phone number and checks an entered code through the use case,
 * passing each outcome to the view. Results are held in fields together with pending flags. The
 * helpers deliver a result only to a view that is present and started, then clear its flag, and
 * onViewStart runs again any helper whose flag is still set.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterOTP;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;

public class RegisterNewOTPPresenter extends BaseAppPresenter<RegisterNewOTPContract.View, UseCaseRegisterOTP>
        implements RegisterNewOTPContract.Presenter<RegisterNewOTPContract.View> {
    OTPRegisterResponse otpResponse;
    OTPCheckResponse checkResponse;

    /**
     * Pending flags for results not yet shown; each is cleared by its helper after delivery.
     */
    boolean getOTPSuccess = false, getOTPError = false, checkOTPSuccess = false;

    @Override
    public String getOtp(String otp, int leng) {
        // Any length other than the expected one, short or long, is reported as onOTPEmpty and
        // returns null. Example: "123" with length 6 gives null, while "123456" is returned
        // unchanged.
        if(otp.length() != leng){
            if (getView() != null) {
                getView().onOTPEmpty();
            }
            return null;
        }
        return otp;
    }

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
            public void onError(Throwable error, String message, int errorCode) {
                super.onError(error, message, errorCode);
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

    private void doOnGetOTPSuccess(OTPRegisterResponse response) {
        otpResponse = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // A null response goes down the error path: the success flag is cleared so onViewStart
        // won't deliver it again, and doOnGetOTPError reports the error.
        if(otpResponse == null){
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
        getUseCase().checkOtp(phoneNumber, code, handleCallBack(true, new DataCallBack<OTPCheckResponse>() {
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
        // Only a message exactly equal to "valid" (case-sensitive) counts as success. A null
        // response shows a generic error code; any other message is shown to the user with
        // ERROR_CODE.
        if (response != null && response.message.equals("valid")) {
            getView().onCheckOtpSuccess();
        } else if(checkResponse == null){
            getView().showMessage(null, MessageUtils.ERROR_UNDEFINE_CODE);
        }else{
            getView().showMessage(checkResponse.message, MessageUtils.ERROR_CODE);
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
        if(checkOTPSuccess){
            doOnCheckOTPSuccess(checkResponse);
        }
    }

    private boolean isPasswordValidCase(String password) {
        // Returns true only if the text has at least one digit, one uppercase letter and one
        // lowercase letter, and each character counts toward one class at most. Example: "Abc123"
        // is true, "abc123" is false, and an empty string is false.
        boolean hasDigit = false;
        boolean hasUpper = false;
        boolean hasLower = false;

        for (int i = 0; i < password.length(); i++) {
            char temp = password.charAt(i);
            if (Character.isDigit(temp)) {
                hasDigit = true;
                continue;
            }

            if (Character.isUpperCase(temp)) {
                hasUpper = true;
                continue;
            }

            if (Character.isLowerCase(temp)) {
                hasLower = true;
            }

        }

        return hasDigit && hasUpper && hasLower;
    }
}
