/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * the done button to onButtonDoneClicked through Butter Knife's debouncing listener. Every lookup
 * is a required one, so the constructor needs the inflated layout to contain each id. unbind
 * clears every field and the listener, and may run once per binding.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;

public class RegisterNewPassFragment_ViewBinding implements Unbinder {
  private RegisterNewPassFragment target;

  private View buttonDoneView;

  public RegisterNewPassFragment_ViewBinding(final RegisterNewPassFragment target, View source) {
    this.target = target;

    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.editPasswordLocal = Utils.findRequiredViewAsType(source, R.id.editPasswordLocal, "field 'editPasswordLocal'", AeonPasswordEditText.class);
    target.editConfirmPasswordLocal = Utils.findRequiredViewAsType(source, R.id.editConfirmPasswordLocal, "field 'editConfirmPasswordLocal'", AeonPasswordEditText.class);
    View view;
    // The done button is both a bound field and a click target, so it is found once as a plain
    // view, then cast for the field and kept in buttonDoneView for unbind.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'onButtonDoneClicked'");
    target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
    buttonDoneView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not start two
    // password checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonDoneClicked();
      }
    });
    target.tvTermsOfUse = Utils.findRequiredViewAsType(source, R.id.tvTermsOfUse, "field 'tvTermsOfUse'", AeonTextView.class);
    target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tvDescrip, "field 'tvDescrip'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterNewPassFragment target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.editPasswordLocal = null;
    target.editConfirmPasswordLocal = null;
    target.buttonDone = null;
    target.tvTermsOfUse = null;
    target.tvDescrip = null;

    // Detaching the listener stops the button's anonymous listener from keeping the fragment
    // reachable after unbinding.
    buttonDoneView.setOnClickListener(null);
    buttonDoneView = null;
  }
}
