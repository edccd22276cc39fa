package com.bellavio.aeon.customer.ui.account.passwordv2.otp;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

/**
 * Pairs the view and presenter of the forgotten-password OTP step.
 */
public class ForgetOtpPasswordVer2Contract extends BaseContract {

    /**
     * @interface for View stuff: declare all view behaviour
     */
    public interface View extends BaseView {
        void onCheckOtpSuccess();

        void onOTPEmpty();

        void onOTPNotMatch();

        /**
         * Receives the code field of the OTP response; a null response is reported through
         * onGetOtpError instead.
         */
        void onGetOtpSuccess(String otpCode);

        void onGetOtpError();
    }

    /**
     * @interface for Presenter stuff: declare all presenter behaviour
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getOtp(String phone);

        void checkOtp(String phone, String otp);
    }
}
