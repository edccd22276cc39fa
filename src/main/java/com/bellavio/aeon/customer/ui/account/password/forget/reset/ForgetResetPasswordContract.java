/*
 * Declares the two interfaces for the reset-password screen. The presenter takes an email, a token
 * and a new password, and the view is told when the reset succeeds.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.reset;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ForgetResetPasswordContract extends BaseContract {

    public interface Presenter<V extends ForgetResetPasswordContract.View> extends BasePresenter<V> {
        void resetPass(String email, String token, String password);
    }

    public interface View extends BaseView {
        void onResetSuccess();
    }
}
