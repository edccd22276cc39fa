/*
 * Connects the fragment's annotated fields to the views in its inflated layout and routes taps on
 * the done button to onButtonDoneClicked. The constructor fails if any required view is missing or
 * has the wrong type. unbind reverses every assignment and may be called only once per binding.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;

/**
 * view binding register aeon member pass
 */
public class RegisterAeonMemberPassFragment_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can clear the fragment's fields; it becomes null after the first
     * unbind.
     */
    private RegisterAeonMemberPassFragment target;

    private View buttonDoneView;


    public RegisterAeonMemberPassFragment_ViewBinding(final RegisterAeonMemberPassFragment target, View source) {
        this.target = target;

        target.layoutContainer = Utils.findRequiredViewAsType(source,
                R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source,
                R.id.tv_customer_name_register, "field 'tvCustomerName'", AeonTextView.class);
        target.editPasswordLocal = Utils.findRequiredViewAsType(source,
                R.id.editPasswordLocal, "field 'editPasswordLocal'", AeonPasswordEditText.class);
        target.editConfirmPasswordLocal = Utils.findRequiredViewAsType(source,
                R.id.editConfirmPasswordLocal, "field 'editConfirmPasswordLocal'", AeonPasswordEditText.class);
        // The done button is looked up once and used both for the field and for the click handler.
        // The view is also kept in buttonDoneView so unbind can detach the listener.
        View view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onButtonDoneClicked'");
        target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
        buttonDoneView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one
        // burst of taps starts only one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonDoneClicked();
            }
        });
        target.tvTermsOfUse = Utils.findRequiredViewAsType(source,
                R.id.tvTermsOfUse, "field 'tvTermsOfUse'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        RegisterAeonMemberPassFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutContainer = null;
        target.tvCustomerName = null;
        target.editPasswordLocal = null;
        target.editConfirmPasswordLocal = null;
        target.buttonDone = null;
        target.tvTermsOfUse = null;

        // Removing the listener stops the button from holding a reference back to this binding and
        // to the fragment.
        buttonDoneView.setOnClickListener(null);
        buttonDoneView = null;
    }
}
