/*
 * A variant of OtpView that only swaps in the voucher layout; its three constructors forward to
 * the superclass so it can be built in code or inflated from XML.
 */
package com.bellavio.aeon.customer.ui.voucher.add.otp;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OtpView;

public class AddVoucherOtpView extends OtpView {

    public AddVoucherOtpView(Context context) {
        super(context);
    }

    public AddVoucherOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddVoucherOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.otpview_layout_voucher;
    }
}
