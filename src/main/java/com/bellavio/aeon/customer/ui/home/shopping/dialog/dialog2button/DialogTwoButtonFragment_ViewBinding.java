/*
 * Binds the two-button dialog fragment to its layout. It looks up the title, message and both
 * button label views, then attaches debounced click listeners to the two button container views;
 * these call onButtonCancelClicked and onButtonAddClicked. unbind clears the fragment's view
 * fields and removes both listeners.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogTwoButtonFragment_ViewBinding implements Unbinder {
    private DialogTwoButtonFragment target;

    /**
     * Both container references are held only so unbind can remove their listeners.
     */
    private View buttonCancelContentView;

    private View buttonConfirmContentView;

    @UiThread
    public DialogTwoButtonFragment_ViewBinding(final DialogTwoButtonFragment target, View source) {
        this.target = target;

        // Throws if a required id is missing from source or has the wrong view type, so the layout
        // must contain all four views.
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", AeonTextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", AeonTextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", AeonTextView.class);
        target.buttonConfirm = Utils.findRequiredViewAsType(source, R.id.buttonConfirm, "field 'buttonConfirm'", AeonTextView.class);
        View view;
        // The click target is the container id, not the label view buttonCancel.
        view = Utils.findRequiredView(source, R.id.buttonCancelContent, "method 'onButtonCancelClicked'");
        buttonCancelContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelClicked();
            }
        });
        // The shared local is reassigned here; the cancel listener stays attached because it was
        // already set on the cancel container.
        view = Utils.findRequiredView(source, R.id.buttonConfirmContent, "method 'onButtonAddClicked'");
        buttonConfirmContentView = view;
        // Debouncing drops a repeat click in the same main-thread pass, so one double tap cannot
        // run the confirm callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogTwoButtonFragment target = this.target;
        // Throws on a second call; target is nulled right after, so any repeat reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;
        target.buttonCancel = null;
        target.buttonConfirm = null;

        // Listeners are removed before the references are dropped, so the containers no longer
        // point back to the fragment.
        buttonCancelContentView.setOnClickListener(null);
        buttonCancelContentView = null;
        buttonConfirmContentView.setOnClickListener(null);
        buttonConfirmContentView = null;
    }
}
