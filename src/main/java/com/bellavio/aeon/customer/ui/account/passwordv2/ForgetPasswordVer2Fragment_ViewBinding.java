/*
 * Links the phone screen's container, phone field and continue button to views found by id in the
 * given root, and clears them on unbind.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class ForgetPasswordVer2Fragment_ViewBinding implements Unbinder {
  private ForgetPasswordVer2Fragment target;

  public ForgetPasswordVer2Fragment_ViewBinding(ForgetPasswordVer2Fragment target, View source) {
    this.target = target;

    // Each view must exist with the stated type; a missing one fails with the quoted field name in
    // its message.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone_forget, "field 'edtIdPhone'", AeonEditText.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_confirm_forget_password, "field 'btnContinue'", AeonButton.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordVer2Fragment target = this.target;
    // Because target is set to null first, a second unbind fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.edtIdPhone = null;
    target.btnContinue = null;
  }
}
