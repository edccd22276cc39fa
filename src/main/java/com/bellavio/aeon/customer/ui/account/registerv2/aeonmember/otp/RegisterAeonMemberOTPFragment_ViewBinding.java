/*
 * Connects the six view fields of RegisterAeonMemberOTPFragment to the layout by id, using
 * required, typed lookups, and clears them again in unbind. No click listeners are attached here;
 * the fragment sets its own in setupViews.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OtpView;

public class RegisterAeonMemberOTPFragment_ViewBinding implements Unbinder
{
    private RegisterAeonMemberOTPFragment target;

    public RegisterAeonMemberOTPFragment_ViewBinding(RegisterAeonMemberOTPFragment target, View source)
    {
        this.target = target;

	    // Each lookup throws if the id is missing or the view has a different type, so the layout
	    // must contain all six views.
	    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm_register, "field 'btnConfirm'", AeonButton.class);
	    target.btnResendOTP = Utils.findRequiredViewAsType(source, R.id.btn_resend_register_otp, "field 'btnResendOTP'", AeonButton.class);
	    target.otpView = Utils.findRequiredViewAsType(source, R.id.otpView, "field 'otpView'", OtpView.class);
	    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name_register, "field 'tvCustomerName'", AeonTextView.class);
	    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'layoutContainer'", LinearLayout.class);
	    target.tvCustomerDesPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_des_phone, "field 'tvCustomerDesPhone'", AeonTextView.class);
    }

    @Override
    public void unbind()
    {
        RegisterAeonMemberOTPFragment target = this.target;
        // Calling unbind twice throws; target is cleared first so that the next call sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

	    // Nulling the fields means the fragment holds no views from this layout after unbinding.
	    target.btnConfirm = null;
	    target.btnResendOTP = null;
	    target.otpView = null;
	    target.tvCustomerName = null;
	    target.layoutContainer = null;
	    target.tvCustomerDesPhone = null;
    }
}
