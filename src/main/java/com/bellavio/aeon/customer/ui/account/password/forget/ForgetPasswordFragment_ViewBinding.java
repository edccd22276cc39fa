/*
 * Connects ForgetPasswordFragment's four view fields to their layout views. The constructor looks
 * up each one by id in the given root view and casts it to the field's type, and unbind clears
 * them again.
 */
package com.bellavio.aeon.customer.ui.account.password.forget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  public ForgetPasswordFragment_ViewBinding(ForgetPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name goes into that error.
    target.btnContinueForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_confirm_forget_password, "field 'btnContinueForgetPassword'", AeonButton.class);
    target.edtEmailForget = Utils.findRequiredViewAsType(source, R.id.edt_email_forget, "field 'edtEmailForget'", AeonEditText.class);
    target.btnCancelForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_cancel_forget_password, "field 'btnCancelForgetPassword'", AeonButton.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContinueForgetPassword = null;
    target.edtEmailForget = null;
    target.btnCancelForgetPassword = null;
    target.layoutContainer = null;
  }
}
