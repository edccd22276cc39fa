/*
 * Binds the phone fragment's three views from its layout and sends clicks on the continue button
 * to onButtonContinueClicked. The constructor fills the fragment's fields. unbind clears those
 * fields and the click listener, and it may run only once per binding.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;

public class RegisterNewPhoneFragment_ViewBinding implements Unbinder {
  private RegisterNewPhoneFragment target;

  private View btnContinueView;

  public RegisterNewPhoneFragment_ViewBinding(final RegisterNewPhoneFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or its view has
    // another type.
    target.edtIdPhone = Utils.findRequiredViewAsType(source, R.id.edt_id_phone, "field 'edtIdPhone'", AeonEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_continue_register, "field 'btnContinue' and method 'onButtonContinueClicked'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue_register, "field 'btnContinue'", AeonButton.class);
    // Kept so that unbind can still detach the click listener after the fragment's field has been
    // nulled.
    btnContinueView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier bound click is
    // still pending, so a quick double tap calls onButtonContinueClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonContinueClicked();
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_Container, "field 'layoutContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterNewPhoneFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIdPhone = null;
    target.btnContinue = null;
    target.layoutContainer = null;

    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
