/*
 * Wires the one-button dialog fragment to its layout. The constructor looks up the three text
 * views and attaches a debounced click listener that calls onButtonCloseClicked. unbind reverses
 * each step so the fragment no longer holds the views.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogOneButtonFragment_ViewBinding implements Unbinder {
    private DialogOneButtonFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View buttonCloseContentView;

    @UiThread
    public DialogOneButtonFragment_ViewBinding(final DialogOneButtonFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not an AeonTextView.
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", AeonTextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", AeonTextView.class);
        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'buttonClose'", AeonTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonCloseContent, "method 'onButtonCloseClicked'");
        buttonCloseContentView = view;
        // DebouncingOnClickListener ignores a second click delivered in the same main-thread pass,
        // so a quick double tap triggers one close.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogOneButtonFragment target = this.target;
        // A second unbind throws instead of passing silently; target is cleared right after, so
        // this check catches any repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;
        target.buttonClose = null;

        buttonCloseContentView.setOnClickListener(null);
        buttonCloseContentView = null;
    }
}
