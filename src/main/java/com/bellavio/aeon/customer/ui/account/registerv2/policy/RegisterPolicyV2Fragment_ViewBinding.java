/*
 * Connects the policy fragment's five layout views to its fields by id; the web view field is left
 * alone because the fragment creates it itself. unbind clears the same five fields and throws if
 * called a second time, since the first call nulls the target.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;

public class RegisterPolicyV2Fragment_ViewBinding implements Unbinder {
  private RegisterPolicyV2Fragment target;

  public RegisterPolicyV2Fragment_ViewBinding(RegisterPolicyV2Fragment target, View source) {
    this.target = target;

    target.viewContent = Utils.findRequiredViewAsType(source, R.id.viewContent, "field 'viewContent'", RelativeLayout.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
    // buttonRetry is declared as a plain View, so no cast to a narrower type is checked for it.
    target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
    target.btnClosePolicy = Utils.findRequiredViewAsType(source, R.id.imageClosePolicy, "field 'btnClosePolicy'", ImageView.class);
    target.llLoadError = Utils.findRequiredViewAsType(source, R.id.llLoadError, "field 'llLoadError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterPolicyV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.progressLoading = null;
    target.buttonRetry = null;
    target.btnClosePolicy = null;
    target.llLoadError = null;
  }
}
