/*
 * Butter Knife binding that fills the message dialog's two buttons and its text view from the
 * inflated view, and clears them on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.use.warn;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class UseVoucherWarnNewFragment_ViewBinding implements Unbinder {
    private UseVoucherWarnNewFragment target;

    public UseVoucherWarnNewFragment_ViewBinding(UseVoucherWarnNewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type, so the layout must define
        // all three ids.
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        target.textInfo = Utils.findRequiredViewAsType(source, R.id.textInfo, "field 'textInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        UseVoucherWarnNewFragment target = this.target;
        // Calling unbind twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonCancel = null;
        target.buttonConfirm = null;
        target.textInfo = null;
    }
}
