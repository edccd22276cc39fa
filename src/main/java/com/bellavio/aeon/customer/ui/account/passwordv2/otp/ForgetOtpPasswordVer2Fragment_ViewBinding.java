/*
 * Ties each view field of the fragment to the view with its id in the inflated layout, and sets
 * those fields back to null when unbound. The constructor fills all five fields at once, and
 * unbind clears the same five.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.otp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OtpView;

public class ForgetOtpPasswordVer2Fragment_ViewBinding implements Unbinder {
  private ForgetOtpPasswordVer2Fragment target;

  public ForgetOtpPasswordVer2Fragment_ViewBinding(ForgetOtpPasswordVer2Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has another type.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AeonButton.class);
    target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btn_resend_otp, "field 'btnResendOTP'", AeonButton.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
    target.tvPhoneOtp = Utils.findRequiredViewAsType(source, R.id.textPhoneOtp, "field 'tvPhoneOtp'", AeonTextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForgetOtpPasswordVer2Fragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnResendOTP = null;
    target.otpView = null;
    target.tvPhoneOtp = null;
    target.layoutContainer = null;
  }
}
