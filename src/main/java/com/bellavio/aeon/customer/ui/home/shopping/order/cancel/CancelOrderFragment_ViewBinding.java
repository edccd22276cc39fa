/*
 * Binds CancelOrderFragment's view fields to the views found by id in its inflated layout, using
 * ButterKnife helpers. Clicks on the cancel button go to onButtonCancelOrderClicked through a
 * debouncing listener. unbind reverses this: it clears every bound field and detaches the click
 * listener, and a second call throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;

public class CancelOrderFragment_ViewBinding implements Unbinder {
    private CancelOrderFragment target;

    /**
     * The button is kept here so unbind can detach its listener after the fragment's field is
     * cleared.
     */
    private View btnCancelOrderView;

    public CancelOrderFragment_ViewBinding(final CancelOrderFragment target, View source) {
        this.target = target;

        // The quoted text names the field in the error that is raised when the view is missing or
        // has another type.
        target.reasonCancel = Utils.findRequiredViewAsType(source, R.id.reasonCancel, "field 'reasonCancel'", AeonEditText.class);
        target.numberCharacter = Utils.findRequiredViewAsType(source, R.id.numberCharacter, "field 'numberCharacter'", AeonTextView.class);
        View view;
        // The description names both the field and the click method, because one missing view
        // breaks both.
        view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onButtonCancelOrderClicked'");
        target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", AeonButton.class);
        btnCancelOrderView = view;
        // The debouncing listener drops a click that arrives right after one already handled,
        // which limits duplicate cancel requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelOrderClicked();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LockScrollView.class);
        target.errorCancelOrder = Utils.findRequiredViewAsType(source, R.id.errorCancelOrder, "field 'errorCancelOrder'", LinearLayout.class);
        target.contentCancelOrder = Utils.findRequiredViewAsType(source, R.id.contentCancelOrder, "field 'contentCancelOrder'", RelativeLayout.class);
        target.inputOtherReason = Utils.findRequiredViewAsType(source, R.id.inputOtherReason, "field 'inputOtherReason'", LinearLayout.class);
        // The id recyclerReason is bound to the field named recyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerReason, "field 'recyclerView'", LoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        CancelOrderFragment target = this.target;
        // target is set to null below, so this check makes a repeated unbind fail loudly instead
        // of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.reasonCancel = null;
        target.numberCharacter = null;
        target.btnCancelOrder = null;
        target.scrollView = null;
        target.errorCancelOrder = null;
        target.contentCancelOrder = null;
        target.inputOtherReason = null;
        target.recyclerView = null;

        // The listener is removed so the button no longer holds a reference to the fragment.
        btnCancelOrderView.setOnClickListener(null);
        btnCancelOrderView = null;
    }
}
