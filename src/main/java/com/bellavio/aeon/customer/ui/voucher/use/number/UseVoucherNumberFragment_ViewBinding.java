/*
 * Butter Knife binding that fills the number dialog's two buttons and spinner from the inflated
 * view and clears them on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.use.number;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinner;

public class UseVoucherNumberFragment_ViewBinding implements Unbinder {
    private UseVoucherNumberFragment target;

    public UseVoucherNumberFragment_ViewBinding(UseVoucherNumberFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has another type; the quoted field
        // name goes into that error message.
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        target.spinnerNumber = Utils.findRequiredViewAsType(source, R.id.spinnerNumber, "field 'spinnerNumber'", HintSpinner.class);
    }

    @Override
    public void unbind() {
        UseVoucherNumberFragment target = this.target;
        // A second unbind finds target null and throws, since the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonConfirm = null;
        target.spinnerNumber = null;
    }
}
