/*
 * Defines the forgot-password confirm screen's contract: the presenter can resend the reset
 * request for an email and return the stored email, and the view is told when a resend succeeds.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.confirm;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ForgetPasswordConfirmContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void resendRequestPassword(String email);
        String getForgotEmail();
    }

    public interface View extends BaseView {
        void onResendRequestSuccess();
    }
}
