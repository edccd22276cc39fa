/*
 * Defines how the OTP registration screen and its presenter talk to each other. The view calls
 * getPassword to validate input, and calls getOtp and checkOtp for the code. The presenter answers
 * through View callbacks, one for each outcome or validation error.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterOTPContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * The fragment treats a null return as a failed validation and stops; a non-null value is
         * the password it keeps.
         */
        String getPassword(String otp, int otpLength, String password, String confirmPassword);

        void getOtp(String phoneNumber);

        void checkOtp(String phone, String verifyCode);
    }

    public interface View extends BaseView {
        void onCheckOtpSuccess();

        void onPasswordEmpty();

        void onPasswordNotCorrect();

        void onOTPEmpty();

        void onOTPNotMatch();

        void onPasswordNotMatch();

        void onGetOtpSuccess(String otpCode);

        void onGetOtpError();
    }

}
