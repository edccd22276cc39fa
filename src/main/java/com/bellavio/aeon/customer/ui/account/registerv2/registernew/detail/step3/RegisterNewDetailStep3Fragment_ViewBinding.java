/*
 * Connects the fragment's seven @BindView fields to views in the inflated layout, and later clears
 * them. The constructor finds each id under source and casts it to the field's type. unbind nulls
 * the same fields and the stored target.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;

public class RegisterNewDetailStep3Fragment_ViewBinding implements Unbinder {
  private RegisterNewDetailStep3Fragment target;

  public RegisterNewDetailStep3Fragment_ViewBinding(RegisterNewDetailStep3Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.btnCompleteRegister = Utils.findRequiredViewAsType(source, R.id.btn_complete_register, "field 'btnCompleteRegister'", AeonButton.class);
    target.edtInputEmail = Utils.findRequiredViewAsType(source, R.id.edt_input_email, "field 'edtInputEmail'", AeonEditText.class);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_input_invite_code, "field 'edtInviteCode'", AeonEditText.class);
    target.groupRadioJobs = Utils.findRequiredViewAsType(source, R.id.rdg_jobs, "field 'groupRadioJobs'", RadioGroup.class);
    target.titleJobs = Utils.findRequiredViewAsType(source, R.id.title_jobs, "field 'titleJobs'", AeonTextView.class);
    target.titlePromotion = Utils.findRequiredViewAsType(source, R.id.title_promotion, "field 'titlePromotion'", AeonTextView.class);
    target.llPromotionRegister = Utils.findRequiredViewAsType(source, R.id.ll_promotion_register, "field 'llPromotionRegister'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterNewDetailStep3Fragment target = this.target;
    // A second unbind throws, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCompleteRegister = null;
    target.edtInputEmail = null;
    target.edtInviteCode = null;
    target.groupRadioJobs = null;
    target.titleJobs = null;
    target.titlePromotion = null;
    target.llPromotionRegister = null;
  }
}
