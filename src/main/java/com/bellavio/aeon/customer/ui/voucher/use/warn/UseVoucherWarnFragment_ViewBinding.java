/*
 * Butter Knife binding that fills the warning dialog's two buttons and three text views from the
 * inflated view, and clears them on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.use.warn;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class UseVoucherWarnFragment_ViewBinding implements Unbinder {
    private UseVoucherWarnFragment target;

    public UseVoucherWarnFragment_ViewBinding(UseVoucherWarnFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or has another type,
        // naming the field in the message. All five ids must therefore exist in the warning
        // layout.
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        target.textInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'textInfo'", TextView.class);
        target.textCountVoucher = Utils.findRequiredViewAsType(source, R.id.textCountVoucher, "field 'textCountVoucher'", TextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
    }

    @Override
    public void unbind() {
        UseVoucherWarnFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing them
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonConfirm = null;
        target.textInfo = null;
        target.textCountVoucher = null;
        target.textGuide = null;
    }
}
