/*
 * Fills the fragment's six view fields from the inflated layout by id, each lookup failing with an
 * error that names the field if the view is missing or of the wrong type. unbind sets the same
 * fields to null and drops the target, so a second unbind throws IllegalStateException.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;

public class RegisterNewDetailStep2Fragment_ViewBinding implements Unbinder {
  private RegisterNewDetailStep2Fragment target;

  public RegisterNewDetailStep2Fragment_ViewBinding(RegisterNewDetailStep2Fragment target,
      View source) {
    this.target = target;

    // Ids and types here must match the fragment's @BindView fields; the quoted string is used
    // only in the failure message.
    target.btnContinueRegister = Utils.findRequiredViewAsType(source, R.id.btn_continue_register, "field 'btnContinueRegister'", AeonButton.class);
    target.edtInputCity = Utils.findRequiredViewAsType(source, R.id.edt_city_new_member, "field 'edtInputCity'", AeonTextView.class);
    target.edtInputDistrict = Utils.findRequiredViewAsType(source, R.id.edt_input_district_new_member, "field 'edtInputDistrict'", AeonTextView.class);
    target.edtInputWard = Utils.findRequiredViewAsType(source, R.id.edt_input_ward_new_member, "field 'edtInputWard'", AeonTextView.class);
    target.edtInputAddressNum = Utils.findRequiredViewAsType(source, R.id.edt_input_address_num, "field 'edtInputAddressNum'", AeonEditText.class);
    target.spinnerStore = Utils.findRequiredViewAsType(source, R.id.spinner_store, "field 'spinnerStore'", HintSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNewDetailStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above instead of running
    // again.
    this.target = null;

    target.btnContinueRegister = null;
    target.edtInputCity = null;
    target.edtInputDistrict = null;
    target.edtInputWard = null;
    target.edtInputAddressNum = null;
    target.spinnerStore = null;
  }
}
