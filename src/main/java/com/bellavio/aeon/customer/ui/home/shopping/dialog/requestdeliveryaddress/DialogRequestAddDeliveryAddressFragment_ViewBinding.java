/*
 * Connects the add-address dialog's title and message fields and its cancel and confirm buttons to
 * the inflated layout, and undoes every link on unbind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogRequestAddDeliveryAddressFragment_ViewBinding implements Unbinder {
    private DialogRequestAddDeliveryAddressFragment target;

    /**
     * The button views are kept so unbind can clear the listeners set on them.
     */
    private View buttonCancelView;
    private View buttonConfirmView;

    public DialogRequestAddDeliveryAddressFragment_ViewBinding(final DialogRequestAddDeliveryAddressFragment target, View source) {
        this.target = target;

        // Throws if a view id is missing or has another type, and the quoted text names the field
        // in the error.
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", AeonTextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", AeonTextView.class);

        View buttonCancel = Utils.findRequiredView(source, R.id.buttonCancelContent, "method 'onButtonCancelClicked'");
        buttonCancelView = buttonCancel;
        // Debounced listeners forward clicks to the fragment's methods and ignore taps that come
        // before clicks are re-enabled on the main thread.
        buttonCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelClicked();
            }
        });

        View buttonConfirm = Utils.findRequiredView(source, R.id.buttonConfirmContent, "method 'onButtonAddClicked'");
        buttonConfirmView = buttonConfirm;
        buttonConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogRequestAddDeliveryAddressFragment target = this.target;
        // Clearing target first makes a repeat unbind throw. Fields and listeners are then set to
        // null, so neither the views nor the buttons keep the fragment reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;

        buttonCancelView.setOnClickListener(null);
        buttonCancelView = null;
        buttonConfirmView.setOnClickListener(null);
        buttonConfirmView = null;
    }
}
