/*
 * Connects twenty-one view fields of RegisterDetailFragment to views in the inflated
 * registration-detail layout and clears them on unbind. Each field is looked up by resource id and
 * checked against a fixed type, so the layout, the ids and the fragment's field types must agree
 * for binding to succeed. unbind can run only once and nulls every field, after which the fragment
 * must not use them.
 */
package com.bellavio.aeon.customer.ui.account.register.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;

public class RegisterDetailFragment_ViewBinding implements Unbinder {
  private RegisterDetailFragment target;

  public RegisterDetailFragment_ViewBinding(RegisterDetailFragment target, View source) {
    this.target = target;

    // Lookups run in order; if one throws, the fields assigned above it stay set and those below
    // are left untouched.
    target.btnCompleteRegister = Utils.findRequiredViewAsType(source, R.id.btn_complete_register, "field 'btnCompleteRegister'", AeonButton.class);
    target.btnCheckInforRegister = Utils.findRequiredViewAsType(source, R.id.btn_check_infor_register, "field 'btnCheckInforRegister'", AeonButton.class);
    target.edtInputCardnumber = Utils.findRequiredViewAsType(source, R.id.edt_input_cardnumber, "field 'edtInputCardnumber'", AeonEditText.class);
    target.edtInputIDnumber = Utils.findRequiredViewAsType(source, R.id.edt_input_IDnumber, "field 'edtInputIDnumber'", AeonEditText.class);
    target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", AeonEditText.class);
    target.edtInputEmail = Utils.findRequiredViewAsType(source, R.id.edt_input_email, "field 'edtInputEmail'", AeonEditText.class);
    // edtInputCity, edtInputDistrict, edtInputRegion, edtInputWard and edtInputBirthday are bound
    // as AeonTextView despite their edt prefix, and some ids differ from the field names, e.g.
    // edtInputCity is found under edt_city_new_member.
    target.edtInputCity = Utils.findRequiredViewAsType(source, R.id.edt_city_new_member, "field 'edtInputCity'", AeonTextView.class);
    target.edtInputDistrict = Utils.findRequiredViewAsType(source, R.id.edt_input_district_new_member, "field 'edtInputDistrict'", AeonTextView.class);
    target.edtInputAddressNum = Utils.findRequiredViewAsType(source, R.id.edt_input_address_num, "field 'edtInputAddressNum'", AeonEditText.class);
    // Uses its own id, separate from edtInputIDnumber; both views must exist in the layout.
    target.edtInputIDnumberNew = Utils.findRequiredViewAsType(source, R.id.edt_input_IDnumber_new, "field 'edtInputIDnumberNew'", AeonEditText.class);
    target.edtInputRegion = Utils.findRequiredViewAsType(source, R.id.edt_input_region, "field 'edtInputRegion'", AeonTextView.class);
    target.edtInputWard = Utils.findRequiredViewAsType(source, R.id.edt_input_ward_new_member, "field 'edtInputWard'", AeonTextView.class);
    target.edtInputPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_input_phonenumber, "field 'edtInputPhonenumber'", AeonEditText.class);
    target.edtInputBirthday = Utils.findRequiredViewAsType(source, R.id.edt_input_birthday, "field 'edtInputBirthday'", AeonTextView.class);
    target.scrollViewRegisterDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_registerDetail, "field 'scrollViewRegisterDetail'", ScrollView.class);
    // Both radio groups are checked only as RadioGroup, so a subclass declared in the layout still
    // passes the type check.
    target.groupRadioJobs = Utils.findRequiredViewAsType(source, R.id.rdg_jobs, "field 'groupRadioJobs'", RadioGroup.class);
    target.groupRadioGender = Utils.findRequiredViewAsType(source, R.id.rdg_gender, "field 'groupRadioGender'", RadioGroup.class);
    target.titleJobs = Utils.findRequiredViewAsType(source, R.id.title_jobs, "field 'titleJobs'", AeonTextView.class);
    target.titlePromotion = Utils.findRequiredViewAsType(source, R.id.title_promotion, "field 'titlePromotion'", AeonTextView.class);
    target.llPromotionRegister = Utils.findRequiredViewAsType(source, R.id.ll_promotion_register, "field 'llPromotionRegister'", LinearLayout.class);
    // The layout must declare HintSpinner or a subclass of it here, or binding throws.
    target.spinnerStore = Utils.findRequiredViewAsType(source, R.id.spn_select_store, "field 'spinnerStore'", HintSpinner.class);
  }

  @Override
  public void unbind() {
    RegisterDetailFragment target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment no longer keeps views alive; a field added to
    // the constructor needs a matching line here.
    target.btnCompleteRegister = null;
    target.btnCheckInforRegister = null;
    target.edtInputCardnumber = null;
    target.edtInputIDnumber = null;
    target.edtInputName = null;
    target.edtInputEmail = null;
    target.edtInputCity = null;
    target.edtInputDistrict = null;
    target.edtInputAddressNum = null;
    target.edtInputIDnumberNew = null;
    target.edtInputRegion = null;
    target.edtInputWard = null;
    target.edtInputPhonenumber = null;
    target.edtInputBirthday = null;
    target.scrollViewRegisterDetail = null;
    target.groupRadioJobs = null;
    target.groupRadioGender = null;
    target.titleJobs = null;
    target.titlePromotion = null;
    target.llPromotionRegister = null;
    target.spinnerStore = null;
  }
}
