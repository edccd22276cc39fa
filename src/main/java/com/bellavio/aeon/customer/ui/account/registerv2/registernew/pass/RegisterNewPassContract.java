/*
 * Declares the view and presenter interfaces for the password step of registration. The presenter
 * validates a password pair, checks it with the server, then tells the view to advance or to show
 * one of four error kinds.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterNewPassContract extends BaseContract {
    public interface View extends BaseView {
        void onRegisterSuccess();
        void onPasswordNotMatch();
        void onPasswordEmpty();
        void onPasswordLetterSpecial();
        void onPasswordNotCorrect();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void doRegisterProfitMember(String phone, String password, String otp);
        boolean isPasswordValid(String password, String confirmPass);
        void checkPass(String password ,String newPass,String Phone, String otpCode);
    }
}
