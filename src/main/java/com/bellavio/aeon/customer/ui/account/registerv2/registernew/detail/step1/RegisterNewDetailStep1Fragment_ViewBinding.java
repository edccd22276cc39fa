/*
 * Binds the registration step 1 fragment's view fields to the views in its inflated layout with
 * ButterKnife, and clears them again when the binding ends. The constructor looks up each required
 * view by id in the given source view and assigns it to the matching field on the target. unbind
 * releases the target and nulls every bound field, and a second unbind call throws.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;

public class RegisterNewDetailStep1Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private RegisterNewDetailStep1Fragment target;

    public RegisterNewDetailStep1Fragment_ViewBinding(RegisterNewDetailStep1Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing from
        // the layout or the view has another type.
        target.btnContinueRegister = Utils.findRequiredViewAsType(source, R.id.btn_continue_register, "field 'btnContinueRegister'", AeonButton.class);
        target.edtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'edtInputName'", AeonEditText.class);
        target.edtInputIDNumberNew = Utils.findRequiredViewAsType(source, R.id.edt_input_IDnumber_new, "field 'edtInputIDNumberNew'", AeonEditText.class);
        target.edtInputRegion = Utils.findRequiredViewAsType(source, R.id.edt_input_region, "field 'edtInputRegion'", AeonTextView.class);
        target.edtInputPhonenumber = Utils.findRequiredViewAsType(source, R.id.edt_input_phonenumber, "field 'edtInputPhonenumber'", AeonEditText.class);
        target.edtInputBirthday = Utils.findRequiredViewAsType(source, R.id.edt_input_birthday, "field 'edtInputBirthday'", AeonTextView.class);
        target.scrollViewRegisterDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_registerDetail, "field 'scrollViewRegisterDetail'", ScrollView.class);
        target.groupRadioGender = Utils.findRequiredViewAsType(source, R.id.rdg_gender, "field 'groupRadioGender'", RadioGroup.class);
        target.spTypeId = Utils.findRequiredViewAsType(source, R.id.spTypeId, "field 'spTypeId'", HintSpinner.class);
        target.tvTypeId = Utils.findRequiredViewAsType(source, R.id.tvTypeId, "field 'tvTypeId'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        RegisterNewDetailStep1Fragment target = this.target;
        // Unbinding twice is rejected here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields are nulled, so the binding no longer
        // holds onto the fragment.
        this.target = null;

        target.btnContinueRegister = null;
        target.edtInputName = null;
        target.edtInputIDNumberNew = null;
        target.edtInputRegion = null;
        target.edtInputPhonenumber = null;
        target.edtInputBirthday = null;
        target.scrollViewRegisterDetail = null;
        target.groupRadioGender = null;
        target.spTypeId = null;
        target.tvTypeId = null;
    }
}
