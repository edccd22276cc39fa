/*
 * Binds LoginFragment's nine view fields from the inflated layout and clears them on unbind.
 * findRequiredViewAsType throws when an id is missing or has the wrong view type, and the quoted
 * field name appears in that error.
 */
package com.bellavio.aeon.customer.ui.account.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as spent.
   */
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'edtIdPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'edtPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_forgetPassword, "field 'btnForgetPassword'", TextView.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'layoutContainer'", LinearLayout.class);
    target.imgFooterLogin = Utils.findRequiredViewAsType(source, R.id.img_footerLogin, "field 'imgFooterLogin'", ImageView.class);
    target.btnChangeLanuage = Utils.findRequiredViewAsType(source, R.id.rlLanuage_login, "field 'btnChangeLanuage'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage_login, "field 'tvLanguage'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the fragment is no longer held even while the
    // fields are being nulled.
    this.target = null;

    target.edtIdPhone = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.btnForgetPassword = null;
    target.btnRegister = null;
    target.layoutContainer = null;
    target.imgFooterLogin = null;
    target.btnChangeLanuage = null;
    target.tvLanguage = null;
  }
}
