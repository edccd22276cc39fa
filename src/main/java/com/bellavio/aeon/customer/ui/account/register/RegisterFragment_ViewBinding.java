/*
 * Connects RegisterFragment's three @BindView fields to views in an inflated layout and later
 * clears them. The constructor fills each field by resource id; unbind nulls them so the fragment
 * stops holding the views, and it may run only once.
 */
package com.bellavio.aeon.customer.ui.account.register;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted text names the field in that error.
    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.edt_id_phone, "field 'edtIdPhone'", AeonEditText.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue_register, "field 'btnContinue'", AeonButton.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIdPhone = null;
    target.btnContinue = null;
    target.layoutContainer = null;
  }
}
