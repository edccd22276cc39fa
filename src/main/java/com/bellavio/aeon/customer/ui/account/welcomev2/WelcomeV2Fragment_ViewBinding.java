/*
 * Binds the welcome fragment's seven views from its layout into its fields and clears them again
 * in unbind. No click listeners are set here, because the fragment wires its own in setupViews, so
 * unbind only nulls fields.
 */
package com.bellavio.aeon.customer.ui.account.welcomev2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class WelcomeV2Fragment_ViewBinding implements Unbinder {
  private WelcomeV2Fragment target;

  public WelcomeV2Fragment_ViewBinding(WelcomeV2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the inflated layout or its view has
    // another type. Every id below must therefore exist in that layout.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", AeonButton.class);
    target.btnRegisterNew = Utils.findRequiredViewAsType(source, R.id.btn_register_new, "field 'btnRegisterNew'", AeonButton.class);
    target.btnRegisterAeonMember = Utils.findRequiredViewAsType(source, R.id.btn_register_aeon_member, "field 'btnRegisterAeonMember'", AeonButton.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_Container, "field 'layoutContainer'", LinearLayout.class);
    target.imgFooterLogin = Utils.findRequiredViewAsType(source, R.id.img_footerLogin, "field 'imgFooterLogin'", ImageView.class);
    target.btnChangeLanuage = Utils.findRequiredViewAsType(source, R.id.rlLanuage_login, "field 'btnChangeLanuage'", RelativeLayout.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage_login, "field 'tvLanguage'", AeonTextView.class);
  }

  @Override
  public void unbind() {
    WelcomeV2Fragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of the layout it was bound
    // to.
    target.btnLogin = null;
    target.btnRegisterNew = null;
    target.btnRegisterAeonMember = null;
    target.layoutContainer = null;
    target.imgFooterLogin = null;
    target.btnChangeLanuage = null;
    target.tvLanguage = null;
  }
}
