/*
 * Binds the change-password fragment's four view fields to views found by id in the inflated
 * layout and clears them again on unbind.
 */
package com.bellavio.aeon.customer.ui.account.password.change;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
    private ChangePasswordFragment target;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type fails at bind time
        // rather than later as a null.
        target.edtCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edtCurrentPassword, "field 'edtCurrentPassword'", AeonEditText.class);
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edtNewPassword, "field 'edtNewPassword'", PasswordViewChangeNew.class);
        target.btnConfirmChange = Utils.findRequiredViewAsType(source, R.id.btnConfirmChange, "field 'btnConfirmChange'", AeonButton.class);
        target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tvDescrip, "field 'tvDescrip'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.edtCurrentPassword = null;
        target.edtNewPassword = null;
        target.btnConfirmChange = null;
        target.tvDescrip = null;
    }
}
