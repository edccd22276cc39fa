/*
 * Reuses the OtpView input widget for registration, changing only the layout it inflates to
 * otpview_layout. The three constructors pass straight to the parent, so it can be built in code
 * or from XML.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OtpView;

public class RegisterOtpView extends OtpView {

    public RegisterOtpView(Context context) {
        super(context);
    }

    public RegisterOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegisterOtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.otpview_layout;
    }
}
