/*
 * Wires the out-of-stock dialog's two text fields and its close button to the inflated layout, and
 * undoes both on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class DialogProductOutStockFragment_ViewBinding implements Unbinder {
    private DialogProductOutStockFragment target;

    /**
     * Kept so unbind can remove the click listener set on the button.
     */
    private View buttonCloseView;

    public DialogProductOutStockFragment_ViewBinding(final DialogProductOutStockFragment target, View source) {
        this.target = target;

        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", TextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", TextView.class);

        // The description string names the method a missing view was meant for in the thrown
        // error.
        View buttonClose = Utils.findRequiredView(source, R.id.buttonClose, "method 'onButtonCloseClicked'");
        buttonCloseView = buttonClose;
        // The debouncing listener ignores further clicks until clicks are re-enabled on the main
        // thread, so a fast double tap does not dismiss twice.
        buttonClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogProductOutStockFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than touch the views again. The
        // listener is removed so the button no longer refers to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;

        buttonCloseView.setOnClickListener(null);
        buttonCloseView = null;
    }
}
