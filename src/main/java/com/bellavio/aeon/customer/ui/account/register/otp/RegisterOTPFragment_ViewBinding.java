/*
 * Looks up the six views of the OTP screen by id in the source view, casts each to its expected
 * type and stores it in the matching fragment field. unbind clears target first, so a second call
 * throws IllegalStateException. It then nulls every field so the fragment keeps no view references
 * once the view is gone.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OtpView;

public class RegisterOTPFragment_ViewBinding implements Unbinder {
    private RegisterOTPFragment target;

    public RegisterOTPFragment_ViewBinding(RegisterOTPFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if the id is missing from the layout or the view
        // has a different class. The quoted field name appears in that error message.
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", PasswordViewRegister.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_register, "field 'btnConfirm'", AeonButton.class);
        target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btn_resend_register_otp, "field 'btnResendOTP'", AeonButton.class);
        target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
        target.tvPhoneRegisterOtp = Utils.findRequiredViewAsType(source, R.id.tv_phone_register_otp, "field 'tvPhoneRegisterOtp'", AeonTextView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegisterOTPFragment target = this.target;
        // This guard makes a repeated unbind fail loudly instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassword = null;
        target.btnConfirm = null;
        target.btnResendOTP = null;
        target.otpView = null;
        target.tvPhoneRegisterOtp = null;
        target.layoutContainer = null;
    }
}
