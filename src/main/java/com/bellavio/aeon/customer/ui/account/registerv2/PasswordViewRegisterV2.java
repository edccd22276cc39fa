/*
 * Reuses PasswordViewV2 with a registration-specific layout and white eye icons, which it supplies
 * through the three provide hooks. The constructors only forward to the matching superclass
 * constructors, so the view can be created from code or inflated from XML with attributes and a
 * default style.
 */
package com.bellavio.aeon.customer.ui.account.registerv2;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.PasswordViewV2;

public class PasswordViewRegisterV2 extends PasswordViewV2 {

    public PasswordViewRegisterV2(Context context) {
        super(context);
    }

    public PasswordViewRegisterV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordViewRegisterV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_password_register_v2;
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
