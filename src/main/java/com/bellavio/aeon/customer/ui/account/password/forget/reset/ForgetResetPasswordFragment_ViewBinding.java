/*
 * Links the reset-password fragment's two view fields to views found by id in the given root, and
 * clears those fields on unbind.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.reset;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;

public class ForgetResetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetResetPasswordFragment target;

  public ForgetResetPasswordFragment_ViewBinding(ForgetResetPasswordFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the expected type; the quoted field name labels
    // the failure when it does not.
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editPassword'", AeonPasswordEditText.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", Button.class);
  }

  @Override
  public void unbind() {
    ForgetResetPasswordFragment target = this.target;
    // Because the first unbind sets target to null, a second unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPassword = null;
    target.buttonDone = null;
  }
}
