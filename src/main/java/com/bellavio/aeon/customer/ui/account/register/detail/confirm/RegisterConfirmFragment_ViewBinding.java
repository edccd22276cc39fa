/*
 * On construction, finds both dialog buttons by id in the source view, casts them to Button and
 * stores them in the fragment. unbind nulls both fields and clears target first, so a second
 * unbind throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.confirm;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class RegisterConfirmFragment_ViewBinding implements Unbinder {
    private RegisterConfirmFragment target;

    public RegisterConfirmFragment_ViewBinding(RegisterConfirmFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a Button; the
        // quoted text names the field in that error.
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        RegisterConfirmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonConfirm = null;
    }
}
