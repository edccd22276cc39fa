/*
 * Binds the alert's three text views and the close button's click to the fragment, and clears them
 * in unbind. The close button's listener forwards to onButtonCloseClicked and is kept so unbind
 * can detach it. unbind throws if the bindings were already cleared.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productchange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class DialogAlertProductChangeFragment_ViewBinding implements Unbinder {
    private DialogAlertProductChangeFragment target;

    private View buttonCloseView;

    public DialogAlertProductChangeFragment_ViewBinding(
            final DialogAlertProductChangeFragment target, View source) {
        this.target = target;

        View view;
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
        // buttonClose has no field; only its click is bound, and the label is the separate
        // tvClose.
        view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onButtonCloseClicked'");
        buttonCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogAlertProductChangeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;
        target.tvClose = null;

        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;
    }
}
