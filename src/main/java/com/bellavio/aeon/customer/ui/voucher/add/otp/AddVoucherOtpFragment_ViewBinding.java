/*
 * Binds the fragment's six view fields by id from the inflated layout, checking each view's type,
 * and clears them again on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.add.otp;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.OtpView;

public class AddVoucherOtpFragment_ViewBinding implements Unbinder {
    private AddVoucherOtpFragment target;

    public AddVoucherOtpFragment_ViewBinding(AddVoucherOtpFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message, so a layout mismatch fails at bind time.
        target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
        target.textScoreLeft = Utils.findRequiredViewAsType(source, R.id.textScoreLeft, "field 'textScoreLeft'", TextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", Button.class);
        target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
        target.buttonResend = Utils.findRequiredViewAsType(source, R.id.buttonResend, "field 'buttonResend'", AeonButton.class);
    }

    @Override
    public void unbind() {
        AddVoucherOtpFragment target = this.target;
        // Target is nulled right after this check, so a second unbind throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views once the binding is
        // released.
        target.textContent = null;
        target.textScoreLeft = null;
        target.buttonCancel = null;
        target.buttonConfirm = null;
        target.otpView = null;
        target.buttonResend = null;
    }
}
