/*
 * A PasswordView that supplies its own layout and its own open-eye and closed-eye icons through
 * the three provide hooks, and otherwise keeps all of the parent's behaviour. The confirm dialog
 * uses it as its staff id field.
 */
package com.bellavio.aeon.customer.ui.voucher.use.confirm;

import android.content.Context;
import android.util.AttributeSet;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.PasswordView;

public class PasswordViewStaff extends PasswordView {

    /**
     * Each constructor only forwards to the matching parent constructor.
     */
    public PasswordViewStaff(Context context) {
        super(context);
    }

    public PasswordViewStaff(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordViewStaff(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int provideLayout() {
        return R.layout.view_password_staff;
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
