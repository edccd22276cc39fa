/*
 * Defines the login screen's MVP contract. The view sends credentials, OTP requests and a language
 * choice through Presenter, and Presenter answers through View callbacks for a successful login, a
 * bad phone number, an empty password, a required OTP and a sent OTP.
 */
package com.bellavio.aeon.customer.ui.account.loginv2;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class LoginVer2Contract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void login(String username, String password);

        String getSavedUserName();

        void getOtp(String phoneNumber);

        void saveLanguage(String lang);
    }

    public interface View extends BaseView {

        void onLoginSuccess();

        void onPhoneEmpty();

        void onPasswordEmpty();

        void onGetOtpSuccess();

        void onNeedOtp(String msg);
    }
}
