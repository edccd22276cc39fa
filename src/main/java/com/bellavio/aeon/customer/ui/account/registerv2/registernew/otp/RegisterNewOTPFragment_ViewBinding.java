/*
 * Connects the OTP fragment's view fields to the views in its layout by id, and releases them
 * again on unbind.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OtpView;

public class RegisterNewOTPFragment_ViewBinding implements Unbinder {
    private RegisterNewOTPFragment target;

    public RegisterNewOTPFragment_ViewBinding(RegisterNewOTPFragment target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type; the quoted field name is used in the
        // failure message.
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_register, "field 'btnConfirm'", AeonButton.class);
        target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btn_resend_register_otp, "field 'btnResendOTP'", AeonButton.class);
        target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", LinearLayout.class);
        target.tvCustomerDesPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_des_phone, "field 'tvCustomerDesPhone'", AeonTextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running again.
        RegisterNewOTPFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views after unbinding.
        target.btnConfirm = null;
        target.btnResendOTP = null;
        target.otpView = null;
        target.layoutContainer = null;
        target.tvCustomerDesPhone = null;
    }
}
