/*
 * Binds the fragment's six view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class VoucherMyNewFragment_ViewBinding implements Unbinder {

    private VoucherMyNewFragment target;

    /**
     * findRequiredViewAsType fails with the given field description if a view is missing or has
     * the wrong type, so the layout must contain all six ids.
     */
    public VoucherMyNewFragment_ViewBinding(VoucherMyNewFragment target, View source) {
        this.target = target;

        target.buttonUseVoucher = Utils.findRequiredViewAsType(source, R.id.buttonUseVoucher, "field 'buttonUseVoucher'", Button.class);
        target.imageType = Utils.findRequiredViewAsType(source, R.id.imageType, "field 'imageType'", ImageView.class);
        target.textStatusGroup = Utils.findRequiredViewAsType(source, R.id.textStatusGroup, "field 'textStatusGroup'", TextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
        target.recyclerMyVoucher = Utils.findRequiredViewAsType(source, R.id.recyclerMyVoucher, "field 'recyclerMyVoucher'", LoadMoreRecyclerView.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VoucherMyNewFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call; the fields are then
        // nulled so the fragment stops holding the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonUseVoucher = null;
        target.imageType = null;
        target.textStatusGroup = null;
        target.textGuide = null;
        target.recyclerMyVoucher = null;
        target.viewContainer = null;
    }
}
