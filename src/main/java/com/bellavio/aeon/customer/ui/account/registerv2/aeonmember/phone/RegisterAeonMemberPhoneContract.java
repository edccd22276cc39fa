/*
 * Declares how the phone-entry step talks to its presenter: the presenter checks the number and
 * requests an OTP, then answers through the view's callbacks.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

/**
 * Đăng ký Aeon Member v2
 */
public class RegisterAeonMemberPhoneContract extends BaseContract {

    public interface View extends BaseView {
        void onPhoneEmpty();

        void onPhoneNotCorrect();

        void onNavigation(String message, int navigation_code);

        void onGetOtpSuccess(String otpCode, String name);

    }

    public interface Presenter<V extends RegisterAeonMemberPhoneContract.View> extends BasePresenter<V> {
        /**
         * Returns true only when the number passes the checks; on failure the reason goes to the
         * view instead.
         */
        boolean isValidFields(String phone);

        void getOtp(String phoneNumber, int from_page);
    }

}
