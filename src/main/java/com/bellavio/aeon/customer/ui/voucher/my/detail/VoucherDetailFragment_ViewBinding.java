/*
 * Binds the four view fields of VoucherDetailFragment to the views with matching ids in the
 * inflated layout. The lookup fails with an error naming the field when a view is missing or has
 * another type, and unbind nulls all four fields.
 */
package com.bellavio.aeon.customer.ui.voucher.my.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;

public class VoucherDetailFragment_ViewBinding implements Unbinder {
    private VoucherDetailFragment target;

    public VoucherDetailFragment_ViewBinding(VoucherDetailFragment target, View source) {
        this.target = target;

        target.buttonUse = Utils.findRequiredViewAsType(source, R.id.buttonUse, "field 'buttonUse'", AeonButton.class);
        target.textExpired = Utils.findRequiredViewAsType(source, R.id.textExpired, "field 'textExpired'", TextView.class);
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
        target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    }

    @Override
    public void unbind() {
        VoucherDetailFragment target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonUse = null;
        target.textExpired = null;
        target.textPrice = null;
        target.textContent = null;
    }
}
