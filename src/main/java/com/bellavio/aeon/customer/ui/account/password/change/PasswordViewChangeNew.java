/*
 * Specializes the shared password view for the new-password field by supplying its own layout and
 * open- and closed-eye drawables through the base class's provide hooks.
 */
package com.bellavio.aeon.customer.ui.account.password.change;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.PasswordView;

/**
 * The class represent new password layout change password screen
 */
public class PasswordViewChangeNew extends PasswordView {

    /**
     * The three constructors only forward to PasswordView, covering creation from code and
     * inflation from XML with or without a default style.
     */
    public PasswordViewChangeNew(Context context) {
        super(context);
    }

    public PasswordViewChangeNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordViewChangeNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_password_change_new;
    }

    @Override
    protected int provideEyeOpen() {
        return R.drawable.ic_pass_open_eye;
    }

    @Override
    protected int provideEyeClose() {
        return R.drawable.ic_pass_close_eye;
    }
}
