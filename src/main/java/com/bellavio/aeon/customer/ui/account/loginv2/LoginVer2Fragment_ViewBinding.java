/*
 * Connects LoginVer2Fragment's ButterKnife fields to the inflated layout. The constructor finds
 * each id in the source view and assigns it to the matching field, and unbind() sets them all back
 * to null.
 */
package com.bellavio.aeon.customer.ui.account.loginv2;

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

public class LoginVer2Fragment_ViewBinding implements Unbinder {
  private LoginVer2Fragment target;

  public LoginVer2Fragment_ViewBinding(LoginVer2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // field name is used in that error message.
    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'edtIdPhone'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'edtPassword'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_forgetPassword, "field 'btnForgetPassword'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'layoutContainer'", LinearLayout.class);
    target.imgFooterLogin = Utils.findRequiredViewAsType(source, R.id.img_footerLogin, "field 'imgFooterLogin'", ImageView.class);
    target.btnChangeLanuage = Utils.findRequiredViewAsType(source, R.id.rlLanuage_login, "field 'btnChangeLanuage'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage_login, "field 'tvLanguage'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    LoginVer2Fragment target = this.target;
    // A second unbind() throws because target was set to null on the first call, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the old views, so they must not be
    // used again until a new binding is made.
    target.edtIdPhone = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.btnForgetPassword = null;
    target.layoutContainer = null;
    target.imgFooterLogin = null;
    target.btnChangeLanuage = null;
    target.tvLanguage = null;
  }
}
