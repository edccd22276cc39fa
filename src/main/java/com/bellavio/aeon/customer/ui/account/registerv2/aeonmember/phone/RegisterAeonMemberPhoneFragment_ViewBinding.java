/*
 * Connects the phone fragment's three fields to views looked up by id in the inflated layout.
 * Clicks on the continue button go to onContinueButtonClicked through a debouncing listener.
 * unbind reverses this by clearing the fields and the click listener. A second call to unbind
 * throws, because the first call nulls the target.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class RegisterAeonMemberPhoneFragment_ViewBinding implements Unbinder {
  private RegisterAeonMemberPhoneFragment target;

  private View continueButtonView;

  public RegisterAeonMemberPhoneFragment_ViewBinding(final RegisterAeonMemberPhoneFragment target,
      View source) {
    this.target = target;

    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.edt_id_phone, "field 'edtIdPhone'", AeonEditText.class);
    // The continue button is looked up once and kept in continueButtonView, so unbind can detach
    // its listener even after the fragment's own field has been cleared.
    View view = Utils.findRequiredView(source, R.id.btn_continue_register, "field 'btnContinue' and method 'onContinueButtonClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue_register, "field 'btnContinue'", AeonButton.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClicked();
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterAeonMemberPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIdPhone = null;
    target.btnContinue = null;
    target.layoutContainer = null;

    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
  }
}
