/*
 * Declares the phone step of the second forgot-password flow. The presenter validates a phone
 * number and requests an OTP. The view shows empty or bad-number errors or a navigation popup, or
 * moves on once the OTP is sent.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ForgetPasswordVer2Contract extends BaseContract {
    public interface View extends BaseView {
        void onPhoneEmpty();
        void onPhoneNotCorrect();
        void onNavigation(String message,int navigation_code);
        void onGetOtpSuccess(String message, String phone);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        boolean isValidFields(String phone);
        void getOtp(String phoneNumber);
    }
}
