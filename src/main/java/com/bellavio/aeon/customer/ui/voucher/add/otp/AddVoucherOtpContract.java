/*
 * Defines the voucher OTP step's contract: the presenter fetches an OTP and checks a typed one,
 * while the view hears of fetch success or failure and of check success.
 */
package com.bellavio.aeon.customer.ui.voucher.add.otp;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AddVoucherOtpContract extends BaseContract {
    public interface View extends BaseView {

        void onGetOtpSuccess(String otp);

        void onGetOtpError();

        void onCheckOtpSuccess();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getOtp();

        void checkOtp(String otp);
    }
}
