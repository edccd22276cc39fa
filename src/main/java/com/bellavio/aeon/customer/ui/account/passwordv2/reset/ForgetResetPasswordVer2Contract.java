/*
 * Declares the two sides of the forgotten-password reset screen: View callbacks that report each
 * validation failure and the reset or login outcome, and Presenter operations that validate the
 * entered pair, reset the password with phone and OTP, or log in.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.reset;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ForgetResetPasswordVer2Contract extends BaseContract {
    public interface View extends BaseView {
        void onPasswordNotMatch();

        void onPasswordEmpty();

        void onPasswordNotCorrect();

        void onPasswordLetterSpecial();

        void onLoginSuccess();

        void onResetError();

        void onResetSuccess();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void doResetProfitMember(String phone, String newPass, String otpToken);

        /**
         * Returns whether the new and confirm passwords pass the checks; the implementation
         * reports a failure through one of the View error callbacks.
         */
        boolean isPasswordValid(String newPass, String confirmPass);

        void checkPassword(String pass, String confirmPass, String phone, String otp);

        void login(String phone, String pass);
    }
}
