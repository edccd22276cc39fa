/*
 * Binds VoucherListFragment's five view fields to their layout views and routes taps on the use
 * button and the mode icon to onViewClicked and onImageTypeClick. The constructor looks up each
 * required view and fails with an error naming the field if the view is missing or has the wrong
 * type. unbind clears the fields and detaches both listeners.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;

public class VoucherListFragment_ViewBinding implements Unbinder {
    private VoucherListFragment target;

    private View buttonUseVoucherView;
    private View imageTypeView;

    public VoucherListFragment_ViewBinding(final VoucherListFragment target, View source) {
        this.target = target;

        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.viewContainer, "field 'viewContainer'", ViewGroup.class);
        // The button is found once, cast into the field, and also kept in buttonUseVoucherView so
        // that unbind can still remove its listener after the field is nulled.
        View buttonUseVoucherClickView = Utils.findRequiredView(source, R.id.buttonUseVoucher, "field 'buttonUseVoucher' and method 'onViewClicked'");
        target.buttonUseVoucher = Utils.castView(buttonUseVoucherClickView, R.id.buttonUseVoucher, "field 'buttonUseVoucher'", Button.class);
        buttonUseVoucherView = buttonUseVoucherClickView;
        // DebouncingOnClickListener drops a tap that comes right after one it has already handled,
        // so a quick double tap does not run onViewClicked twice.
        buttonUseVoucherClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked();
            }
        });
        target.recyclerMyVoucher = Utils.findRequiredViewAsType(source, R.id.recyclerMyVoucher, "field 'recyclerMyVoucher'", LoadMoreRecyclerView.class);
        target.textCountVoucher = Utils.findRequiredViewAsType(source, R.id.textCountVoucher, "field 'textCountVoucher'", TextView.class);
        View imageTypeClickView = Utils.findRequiredView(source, R.id.imageType, "field 'imageType' and method 'onImageTypeClick'");
        target.imageType = Utils.castView(imageTypeClickView, R.id.imageType, "field 'imageType'", ImageView.class);
        imageTypeView = imageTypeClickView;
        imageTypeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onImageTypeClick();
            }
        });
    }

    @Override
    public void unbind() {
        VoucherListFragment target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewContainer = null;
        target.buttonUseVoucher = null;
        target.recyclerMyVoucher = null;
        target.textCountVoucher = null;
        target.imageType = null;

        // Listeners are detached through the kept views, because the matching target fields were
        // already nulled above.
        buttonUseVoucherView.setOnClickListener(null);
        buttonUseVoucherView = null;
        imageTypeView.setOnClickListener(null);
        imageTypeView = null;
    }
}
