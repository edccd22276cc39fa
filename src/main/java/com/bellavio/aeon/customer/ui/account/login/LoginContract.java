/*
 * Declares the login screen's view and presenter pair. The presenter validates and sends
 * credentials, then calls back through onPhoneEmpty, onPasswordEmpty or onLoginSuccess; it also
 * saves the language and returns the saved user name.
 */
package com.bellavio.aeon.customer.ui.account.login;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class LoginContract extends BaseContract {
    public interface View extends BaseView {
        void onPhoneEmpty();
        void onPasswordEmpty();
        void onLoginSuccess();
    }
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void login(String userName, String password);
        void saveLanguage(String language);
        String getSavedUserName();

    }
}
