/*
 * Fetches an OTP and checks a typed one through UseCaseAddVoucher for the phone number derived
 * from the saved user name. Each callback stores its response and raises a pending flag. The
 * result reaches the view only when the view is attached and not stopped; otherwise the flag stays
 * set and onViewStart replays it. Each flag is cleared once its result is delivered.
 */
package com.bellavio.aeon.customer.ui.voucher.add.otp;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

public class AddVoucherOtpPresenter extends BaseAppPresenter<AddVoucherOtpContract.View, UseCaseAddVoucher> implements AddVoucherOtpContract.Presenter<AddVoucherOtpContract.View> {

    /**
     * Last responses, kept so onViewStart can replay them.
     */
    OTPResponse otpResponse;
    OTPCheckResponse checkResponse;

    /**
     * Pending flags: set in a callback, cleared after the matching result reaches the view.
     */
    boolean getOTPSuccess = false;
    boolean getOTPError = false;
    boolean checkOTPSuccess = false;

    @Override
    public void getOtp() {
        showLoading(true);
        getUseCase().getOtp(2, getUserPhone(), handleCallBack(true, new DataCallBack<OTPResponse>() {
            @Override
            public void onSuccess(OTPResponse data, String message) {
                getOTPSuccess = true;
                doOnGetOTPSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String errorMessage, int errorCode) {
                // Runs the base error handling before marking the error pending.
                super.onError(throwable, errorMessage, errorCode);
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

    private void doOnGetOTPSuccess(OTPResponse otpResponse) {
        this.otpResponse = otpResponse;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // A success that carries a null response is passed on as a fetch error instead.
        if (this.otpResponse == null) {
            getOTPSuccess = false;
            doOnGetOTPError();
            return;
        }
        getView().onGetOtpSuccess(this.otpResponse.OTPCode);
        getOTPSuccess = false;
    }

    @Override
    public void checkOtp(String otp) {
        showLoading(true);
        // Only success is handled here, so a failed check sets no flag and nothing is replayed for
        // it.
        getUseCase().checkOtp(getUserPhone(), otp, handleCallBack(true, new DataCallBack<OTPCheckResponse>() {
            @Override
            public void onSuccess(OTPCheckResponse data, String message) {
                checkOTPSuccess = true;
                doOnCheckOTPSuccess(data);
            }
        }));
    }

    private void doOnCheckOTPSuccess(OTPCheckResponse otpCheckResponse) {
        this.checkResponse = otpCheckResponse;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // The OTP passes only when the message equals valid. A null response shows the undefined
        // error with no text, and any other message is shown as an error.
        if (otpCheckResponse == null || !otpCheckResponse.message.equals("valid")) {
            if (this.checkResponse == null) {
                getView().showMessage(null, MessageUtils.ERROR_UNDEFINE_CODE);
            } else {
                getView().showMessage(checkResponse.message, MessageUtils.ERROR_CODE);
            }
        } else {
            getView().onCheckOtpSuccess();
        }
        // Cleared for every delivered outcome, pass or fail.
        checkOTPSuccess = false;
    }

    public String getUserPhone() {
        return PhoneUtils.getSmsNumber(getUseCase().getSavedUserName());
    }

    @Override
    public void onViewStart() {
        // Replays fetch success, then fetch error, then the check result; each handler still
        // returns early if the view is missing or stopped.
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
}
