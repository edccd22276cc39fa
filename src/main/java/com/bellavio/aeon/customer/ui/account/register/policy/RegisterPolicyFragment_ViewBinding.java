/*
 * Connects RegisterPolicyFragment's annotated fields to views in the inflated layout and routes
 * checkbox changes to onCheckboxChecked; unbind undoes both. Each lookup uses a required-view
 * helper. The string argument names the field for the helper's error when the id is missing. The
 * constructor must run after the layout is inflated and before the fragment touches these fields.
 */
package com.bellavio.aeon.customer.ui.account.register.policy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class RegisterPolicyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the binding as cleared.
   */
  private RegisterPolicyFragment target;

  /**
   * The checkbox is kept in its own field so unbind can remove its listener after the fragment's
   * reference is cleared.
   */
  private View checkBoxAgreeView;

  public RegisterPolicyFragment_ViewBinding(final RegisterPolicyFragment target, View source) {
    this.target = target;

    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RelativeLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    target.buttonRetry = Utils.findRequiredView(source, R.id.btnActionRetry, "field 'buttonRetry'");
    View view;
    view = Utils.findRequiredView(source, R.id.cb_Agree_Policy, "field 'checkBoxAgree' and method 'onCheckboxChecked'");
    target.checkBoxAgree = Utils.castView(view, R.id.cb_Agree_Policy, "field 'checkBoxAgree'", CheckBox.class);
    checkBoxAgreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckboxChecked(p0, p1);
      }
    });
    target.btnCancelProlicy = Utils.findRequiredViewAsType(source, R.id.btn_cancel_policy, "field 'btnCancelProlicy'", Button.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue_policy, "field 'btnContinue'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.llLoadError = Utils.findRequiredViewAsType(source, R.id.llLoadError, "field 'llLoadError'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is nulled on the first. Clearing the
   * fields stops the fragment holding views after they are released.
   */
  @Override
  public void unbind() {
    RegisterPolicyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.progressLoading = null;
    target.buttonRetry = null;
    target.checkBoxAgree = null;
    target.btnCancelProlicy = null;
    target.btnContinue = null;
    target.llBottom = null;
    target.llLoadError = null;

    ((CompoundButton) checkBoxAgreeView).setOnCheckedChangeListener(null);
    checkBoxAgreeView = null;
  }
}
