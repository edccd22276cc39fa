/*
 * Connects the three-button dialog's fields and click handlers to views in an inflated layout, and
 * undoes that in unbind. The constructor finds five text views and the cancel row by id and writes
 * them into the fragment's package-private fields. It then attaches click listeners to the cancel,
 * first and second rows, and each listener forwards to the matching fragment handler. The three
 * clicked views are kept so unbind can remove their listeners. unbind clears everything and works
 * only once.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class DialogThreeButtonFragment_ViewBinding implements Unbinder {
    private DialogThreeButtonFragment target;

    private View buttonCancelContentView;

    private View buttonFirstContentView;

    private View buttonSecondContentView;

    public DialogThreeButtonFragment_ViewBinding(final DialogThreeButtonFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception that names the field when the id is absent or
        // the view has another type, so the layout must contain all of these.
        target.textHead = Utils.findRequiredViewAsType(source, R.id.textHead, "field 'textHead'", AeonTextView.class);
        target.textGuide = Utils.findRequiredViewAsType(source, R.id.textGuide, "field 'textGuide'", AeonTextView.class);
        target.buttonFirst = Utils.findRequiredViewAsType(source, R.id.buttonFirst, "field 'buttonFirst'", AeonTextView.class);
        target.buttonSecond = Utils.findRequiredViewAsType(source, R.id.buttonSecond, "field 'buttonSecond'", AeonTextView.class);
        target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", AeonTextView.class);
        // The cancel row is both a field and a click target, so it is looked up once and then cast
        // to RelativeLayout.
        view = Utils.findRequiredView(source, R.id.buttonCancelContent, "field 'buttonCancelContent' and method 'onButtonCancelClicked'");
        target.buttonCancelContent = Utils.castView(view, R.id.buttonCancelContent, "field 'buttonCancelContent'", RelativeLayout.class);
        buttonCancelContentView = view;
        // DebouncingOnClickListener ignores a tap that follows another too closely, so a quick
        // double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonCancelClicked();
            }
        });
        // The first and second rows are click targets only; the fragment has no field for either.
        view = Utils.findRequiredView(source, R.id.buttonFirstContent, "method 'onButtonFirstClicked'");
        buttonFirstContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonFirstClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSecondContent, "method 'onButtonSecondClicked'");
        buttonSecondContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonSecondClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DialogThreeButtonFragment target = this.target;
        // The first unbind sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textHead = null;
        target.textGuide = null;
        target.buttonFirst = null;
        target.buttonSecond = null;
        target.buttonCancel = null;
        target.buttonCancelContent = null;

        // Clearing the listeners drops their captured references to the fragment.
        buttonCancelContentView.setOnClickListener(null);
        buttonCancelContentView = null;
        buttonFirstContentView.setOnClickListener(null);
        buttonFirstContentView = null;
        buttonSecondContentView.setOnClickListener(null);
        buttonSecondContentView = null;
    }
}
