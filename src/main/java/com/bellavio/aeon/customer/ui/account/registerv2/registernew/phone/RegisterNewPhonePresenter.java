/*
 * Validates the phone number and requests an OTP for it through the register use case, reporting
 * the results to the phone screen. A response that has a message and a navigation code of zero or
 * more goes to onNavigation. Any other response counts as success. A success is stored together
 * with the getOTPSuccess flag: if the view is missing or stopped when it arrives, onViewStart
 * delivers it later. The flag is cleared only after onGetOtpSuccess has been called.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterV2Response;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterV2;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class RegisterNewPhonePresenter extends BaseAppPresenter<RegisterNewPhoneContract.View, UseCaseRegisterV2>
        implements RegisterNewPhoneContract.Presenter<RegisterNewPhoneContract.View> {

    boolean getOTPSuccess = false;
    OTPRegisterV2Response otpResponse;

    public RegisterNewPhonePresenter() {

    }

    @Override
    public boolean isValidFields(String phone) {
        // Empty is checked first, so a blank field gets the empty message rather than the length
        // message.
        if (phone.length() == 0) {
            if (getView() != null) getView().onPhoneEmpty();
            return false;
        }

        // Accepts 10 to 12 characters inclusive. For example, 9 or 13 characters fail, while 10
        // and 12 pass.
        if (phone.length() < 10 || phone.length() > 12) {
            if(getView() != null) getView().onPhoneNotCorrect();
            return false;
        }

        return true;
    }

    @Override
    public void getOtp(String number, int fromPage) {
        showLoading(true);
        getUseCase().checkPhoneNumber(number, fromPage, handleCallBack(true, new DataCallBack<OTPRegisterV2Response>() {
            @Override
            public void onSuccess(OTPRegisterV2Response response, String message) {
                // For example, a message with NavigationCode 0 navigates. A NavigationCode of -1,
                // or a null msg, is treated as an OTP success.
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
        if (getOTPSuccess) {
            doOnGetOTPSuccess(otpResponse);
        }
    }

    private void doOnGetOTPSuccess(OTPRegisterV2Response response) {
        // Stored before the checks, so a delivery skipped here can be replayed from onViewStart.
        otpResponse = response;

        if(getView() == null)
            return;

        if(isViewStop())
            return;

        if(otpResponse == null)
            return;

        getView().onGetOtpSuccess(otpResponse.OTPCode, otpResponse.Name);
        getOTPSuccess = false;
    }
}
