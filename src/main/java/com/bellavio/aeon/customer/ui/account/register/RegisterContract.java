/*
 * Declares the phone-entry step of registration as a view/presenter pair: the presenter validates
 * a phone number and requests an OTP, then reports back through the three view callbacks.
 */
package com.bellavio.aeon.customer.ui.account.register;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterContract extends BaseContract {

    public interface View extends BaseView {
        void onPhoneEmpty();

        void onPhoneNotCorrect();

        void onGetOtpSuccess(String otpCode);
    }


    public interface Presenter<V extends View> extends BasePresenter<V> {

        boolean isValidFields(String phoneNumber);

        void getOtp(String mobilephone);
    }
}
