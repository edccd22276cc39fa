/*
 * Validates the entered number by length and asks the use case to check it and issue an OTP,
 * showing loading meanwhile. A response with a message and a navigation code of 0 or more goes
 * straight to the view as a navigation popup. Any other response is stored and passed on only
 * while a view is attached and started. onViewStart replays it if the view was stopped when it
 * arrived.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterV2Response;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterV2;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

/**
 * Đăng ký Aeon Member v2
 */
public class RegisterAeonMemberPhonePresenter extends BaseAppPresenter<RegisterAeonMemberPhoneContract.View, UseCaseRegisterV2> implements RegisterAeonMemberPhoneContract.Presenter<RegisterAeonMemberPhoneContract.View> {

    OTPRegisterV2Response otpResponse;
    /**
     * Set while an OTP response waits for delivery and cleared once the view has received it, so
     * onViewStart does not deliver the same response twice.
     */
    boolean getOTPSuccess = false;

    @Override
    public boolean isValidFields(String phone) {
        // Example: 0 characters reports empty, 9 or 13 report incorrect, and 10 through 12 pass.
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
    public void getOtp(String phoneNumber, int from_page) {
        showLoading(true);
        getUseCase().checkPhoneNumber(phoneNumber, from_page, handleCallBack(true, new DataCallBack<OTPRegisterV2Response>() {
            @Override
            public void onSuccess(OTPRegisterV2Response response, String message) {
                if (response.msg != null && response.NavigationCode > -1) {
                    getView().onNavigation(response.msg, response.NavigationCode);
                } else {
                    getOTPSuccess = true;
                    doOnGetOTPSuccess(response);
                }
            }
        }));
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (getOTPSuccess) doOnGetOTPSuccess(otpResponse);
    }

    private void doOnGetOTPSuccess(OTPRegisterV2Response response) {
        this.otpResponse = response;
        if (getView() == null) return;
        if (isViewStop()) return;
        if(otpResponse == null) return;
        getView().onGetOtpSuccess(otpResponse.OTPCode, otpResponse.Name);
        getOTPSuccess = false;
    }
}
