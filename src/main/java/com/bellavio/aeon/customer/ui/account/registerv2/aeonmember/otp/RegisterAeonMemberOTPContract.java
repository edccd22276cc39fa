/*
 * Defines the calls between the member-registration OTP screen and its presenter: the presenter
 * requests and checks codes for a phone number, and the view receives one callback per outcome.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterAeonMemberOTPContract extends BaseContract {
    public interface View extends BaseView {
        void onCheckOtpSuccess();

        void onGetOtpSuccess(String otpCode);

        void onGetOtpError();

        void onOTPEmpty();

        void onOTPNotMatch();

        void needToUpdateInformation();
    }

    public interface Presenter<V extends RegisterAeonMemberOTPContract.View> extends BasePresenter<V> {
        void getOtp(String phoneNumber);

        void checkOtp(String phoneNumber, String code);

        /**
         * In the presenter shown, this returns the code when its length equals lenght; otherwise
         * it reports onOTPEmpty and returns null.
         */
        String getOtp(final String otp, final int lenght);
    }
}
