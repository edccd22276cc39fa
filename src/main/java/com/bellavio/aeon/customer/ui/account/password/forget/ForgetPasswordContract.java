/*
 * Defines the forgot-password screen's contract: the presenter takes an email to send a reset
 * request and returns the stored email, and the view is told when the request succeeds.
 */
package com.bellavio.aeon.customer.ui.account.password.forget;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ForgetPasswordContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void sendRequestPassword(String email);

        String getForgotEmail();
    }

    public interface View extends BaseView {
        void onRequestSuccess();
    }
}
