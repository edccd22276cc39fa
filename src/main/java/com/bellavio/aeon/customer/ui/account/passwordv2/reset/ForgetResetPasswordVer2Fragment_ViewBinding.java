/*
 * Butter Knife binding for the fragment: the constructor looks up each of the five @BindView
 * fields by id in the inflated view and assigns it to the target, and unbind clears them all along
 * with the target reference.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.reset;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;

public class ForgetResetPasswordVer2Fragment_ViewBinding implements Unbinder {
  private ForgetResetPasswordVer2Fragment target;

  public ForgetResetPasswordVer2Fragment_ViewBinding(ForgetResetPasswordVer2Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
    target.editPasswordLocal = Utils.findRequiredViewAsType(source, R.id.editPasswordLocal, "field 'editPasswordLocal'", AeonPasswordEditText.class);
    target.editConfirmPasswordLocal = Utils.findRequiredViewAsType(source, R.id.editConfirmPasswordLocal, "field 'editConfirmPasswordLocal'", AeonPasswordEditText.class);
    target.buttonDone = Utils.findRequiredViewAsType(source, R.id.buttonDone, "field 'buttonDone'", Button.class);
    target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tvDescrip, "field 'tvDescrip'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetResetPasswordVer2Fragment target = this.target;
    // Unbinding works once: the first call nulls target, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.editPasswordLocal = null;
    target.editConfirmPasswordLocal = null;
    target.buttonDone = null;
    target.tvDescrip = null;
  }
}
