/*
 * Collects an OTP code and a new password for one phone number, validates them through the
 * presenter, then asks the presenter to check the OTP. On success it opens RegisterPolicyFragment
 * with that password and phone. The resend button requests a new code for the same phone.
 * Presenter results come back through the View callbacks, which show error or success popups.
 * phone and password survive recreation through the PHONE and PASS bundle keys.
 */
package com.bellavio.aeon.customer.ui.account.register.otp;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.ui.account.register.policy.RegisterPolicyFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class RegisterOTPFragment extends BaseFragment<RegisterOTPContract.Presenter> implements RegisterOTPContract.View {

    @BindView(R.id.btn_confirm_register)
    AeonButton btnConfirm;

    @BindView(R.id.btn_resend_register_otp)
    AeonButton btnResendOTP;

    @BindView(R.id.edt_password)
    PasswordViewRegister edtPassword;

    @BindView(R.id.otpView)
    OtpView otpView;

    @BindView(R.id.tv_phone_register_otp)
    AeonTextView tvPhoneRegisterOtp;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Set through setPhone by newInstance; if it is still null when saved data loads, it is
     * restored from the PHONE key.
     */
    private String phone;
    /**
     * Null until getPassword returns a value. onCheckOtpSuccess reads it, so it must be set before
     * checkOtp can report success.
     */
    private String password;

    public static RegisterOTPFragment newInstance(String phone) {
        return new RegisterOTPFragment().setPhone(phone);
    }

    /**
     * Returns this so newInstance can build and configure the fragment in one expression.
     */
    public RegisterOTPFragment setPhone(String _phone) {
        phone = _phone;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected Class<RegisterOTPContract.Presenter> providePresenter() {
        return RegisterOTPContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        btnConfirm.setEnabled(true);
        // The phone number is shown as formatted by PhoneUtils rather than as the raw string.
        tvPhoneRegisterOtp.setText(PhoneUtils.getPhoneNumber(phone));
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                startVerify();
            }
        });
        // Resending reuses the stored phone; the result arrives through onGetOtpSuccess or
        // onGetOtpError.
        btnResendOTP.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(final View view) {
                getPresenter().getOtp(phone);
            }
        });
    }

    private void startVerify() {
        // The single password field is passed as both the password and the confirmation.
        password = getPresenter().getPassword(otpView.getOTP(), otpView.getOTPLength(), edtPassword.getText().toString(), edtPassword.getText().toString());
        // A null result means validation failed, so the OTP is not sent for checking.
        if (password == null)
            return;

        // Validation runs first because onCheckOtpSuccess forwards the password stored just above.
        getPresenter().checkOtp(phone, otpView.getOTP());
    }

    @Override
    public void onCheckOtpSuccess() {
        goToScreen(RegisterPolicyFragment.newInstance(password, phone));
    }

    @Override
    public void onPasswordEmpty() {
        showErrorPopup(getString(R.string.message_register_password_blank));
    }

    @Override
    public void onPasswordNotCorrect() {
        showErrorPopup(getString(R.string.message_register_password_validate));
    }

    @Override
    public void onOTPEmpty() {
        showErrorPopup(getString(R.string.message_register_otpcode_blank));
    }

    @Override
    public void onOTPNotMatch() {
        showErrorPopup(getString(R.string.message_register_otpcode_lessthan6character));
    }

    @Override
    public void onPasswordNotMatch() {
        showErrorPopup(getString(R.string.text_not_match_password));
    }

    /**
     * A successful resend re-enables confirm and shows a sent-code popup; the otpCode argument is
     * not shown to the user.
     */
    @Override
    public void onGetOtpSuccess(String otpCode) {
        btnConfirm.setEnabled(true);
        showSuccessPopup(getResources().getString(R.string.message_sent_otp));
    }

    @Override
    public void onGetOtpError() {
        btnResendOTP.setEnabled(true);
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_register_otp;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    /**
     * PASS is written only when a password exists. For a missing key, Bundle.getString returns
     * null on restore, which leaves password unset.
     */
    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phone);
        if (password != null)
            bundle.putString("PASS", password);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Bundle values fill a field only when it is null, so values already set in this instance
        // take precedence.
        if (phone == null)
            phone = data.getString("PHONE");
        if (password == null)
            password = data.getString("PASS");
    }
}
