/*
 * A PasswordView variant that changes only resources: its own layout and a pair of white eye-open
 * and eye-closed icons for the base view to show. All three constructors forward unchanged, so the
 * view can be inflated from XML with or without attributes and a default style.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.PasswordView;

public class PasswordViewRegister extends PasswordView {
    public PasswordViewRegister(Context context) {
        super(context);
    }

    public PasswordViewRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordViewRegister(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_password_register;
    }

    @Override
    protected int provideEyeOpen() {
        return R.drawable.ic_pass_open_eye_white;
    }

    @Override
    protected int provideEyeClose() {
        return R.drawable.ic_pass_close_eye_white;
    }
}
