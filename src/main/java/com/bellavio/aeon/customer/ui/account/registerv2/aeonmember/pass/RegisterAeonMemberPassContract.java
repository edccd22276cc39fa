/*
 * Declares how the password step of member registration splits work: the presenter checks the
 * chosen password and registers the member with phone, password and OTP code, and the view reacts
 * to success or to each kind of password error.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterAeonMemberPassContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void doRegisterProfitMember(String phone, String pass, String otp_code);

        boolean isPasswordValid(String password, String confirmPassword);

        /**
         * Checks the password with the server first, and registers only if that check succeeds.
         */
        void checkPass(String pass, String new_pass, String phone, String otp);
    }

    public interface View extends BaseView {
        void onRegisterSuccess();

        void onPasswordNotMatch();

        void onPasswordEmpty();

        void onPasswordNotCorrect();
    }
}
