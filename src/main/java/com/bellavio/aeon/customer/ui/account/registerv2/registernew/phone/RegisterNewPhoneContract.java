/*
 * Declares both sides of the new-member phone step. The View receives the results of validation
 * and of the OTP request. The Presenter checks the typed number and requests an OTP for it,
 * tagging each request with a page number.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterNewPhoneContract extends BaseContract {
    public interface View extends BaseView {
        void onPhoneEmpty();
        void onPhoneNotCorrect();
        void onNavigation(String message, int navigationCode);
        void onGetOtpSuccess(String otpCode, String nameJP);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getOtp(String number, int fromPage);
        boolean isValidFields(String phone);
    }
}
