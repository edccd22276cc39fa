/*
 * Assigns ForgetPasswordConfirmFragment's back-to-login button and container layout from the root
 * view by id, checking each view's type, and sets both fields back to null on unbind.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.confirm;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;

public class ForgetPasswordConfirmFragment_ViewBinding implements Unbinder {
  private ForgetPasswordConfirmFragment target;

  public ForgetPasswordConfirmFragment_ViewBinding(ForgetPasswordConfirmFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the error names the
    // field.
    target.btnBackToLogin = Utils.findRequiredViewAsType(source, R.id.btn_back_to_login, "field 'btnBackToLogin'", AeonButton.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordConfirmFragment target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackToLogin = null;
    target.layoutContainer = null;
  }
}
