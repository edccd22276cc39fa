/*
 * Declares the callbacks the OTP registration screen receives and the calls its presenter offers:
 * requesting a code for a phone number, checking a code against that number, and checking the
 * length of an entered code.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterNewOTPContract extends BaseContract {
    public interface View extends BaseView {
        void onGetOtpSuccess(String code);
        void onCheckOtpSuccess();
        void onOTPEmpty();
        void onOTPNotMatch();
        void onGetOtpError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getOtp(String phoneNumber);

        void checkOtp(String phoneNumber, String code);
        String getOtp(String otp, int otpLength);
    }
}
