/*
 * Drives the OTP step of member registration. It shows a greeting and the bolded phone number, and
 * it lets the user type a code or have one filled in from an incoming SMS. The code goes to the
 * presenter for checking. Presenter callbacks move on to RegisterAeonMemberPassFragment or
 * AdditionalInformationFragment, or show a popup. phone, name and otp come from newInstance, are
 * written by setSaveData, and are read back in onLoadSaveData.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.OtpView;
import com.bellavio.aeon.customer.receivers.IncomingSmsReceiver;
import com.bellavio.aeon.customer.ui.account.additional_information.AdditionalInformationFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass.RegisterAeonMemberPassFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppUtilsMain;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class RegisterAeonMemberOTPFragment extends BaseFragment<RegisterAeonMemberOTPContract.Presenter>
        implements RegisterAeonMemberOTPContract.View {
    private String phone;
    private String name;
    /**
     * Holds the code the user last submitted once startVerify runs; it is forwarded to the next
     * screen.
     */
    private String otp;
    @BindView(R.id.tv_customer_name_register)
    AeonTextView tvCustomerName;
    @BindView(R.id.tv_customer_des_phone)
    AeonTextView tvCustomerDesPhone;
    @BindView(R.id.btn_confirm_register)
    AeonButton btnConfirm;
    @BindView(R.id.btn_resend_register_otp)
    AeonButton btnResendOTP;
    @BindView(R.id.otpView)
    OtpView otpView;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    public static RegisterAeonMemberOTPFragment newInstance(String phone, String name, String otp) {
        return new RegisterAeonMemberOTPFragment().setData(phone, name, otp);
    }

    public RegisterAeonMemberOTPFragment setData(String phone, String name, String otp) {
        this.phone = phone;
        this.name = name;
        this.otp = otp;
        return this;
    }

    /**
     * Puts the six-digit code of an incoming SMS into the OTP field while the screen is shown.
     */
    private final IncomingSmsReceiver smsReceiver = new IncomingSmsReceiver(content -> {
        // A null result leaves the field as the user typed it.
        String code = IncomingSmsReceiver.findOtp(content);
        if (code != null) {
            otpView.setOTP(code);
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop so SMS are handled only while the fragment
        // is started; unregisterReceiver throws for a receiver that is not registered, so the two
        // calls must stay paired.
        requireContext().registerReceiver(smsReceiver, IncomingSmsReceiver.getFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(smsReceiver);
    }

    @Override
    protected Class<RegisterAeonMemberOTPContract.Presenter> providePresenter() {
        return RegisterAeonMemberOTPContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_aeonmember_otp;
    }

    @Override
    protected void setupViews(View view) {
        // set background
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        btnConfirm.setEnabled(true);
        tvCustomerName.setText(String.format("%s", getString(R.string.register_already_member_hello_user, name)));
        // The phone number is wrapped in <b> so Html.fromHtml renders it bold; the branches below
        // use the flag-taking overload on API 24 and later and the one-argument form before that.
        String phoneNotify = String.format("%s", getString(R.string.register_already_member_input_otp_notify, "<b>" + AppUtilsMain.INSTANCE.formatNumberPhone(phone) + "</b>"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvCustomerDesPhone.setText(Html.fromHtml(phoneNotify, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCustomerDesPhone.setText(Html.fromHtml(phoneNotify));
        }
        // OnClickListener here is the app's own class with onDelayedClick, not the platform
        // interface.
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                startVerify();
            }
        });
        btnResendOTP.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // Resend calls the presenter with the stored phone; the result arrives through
                // onGetOtpSuccess or onGetOtpError.
                getPresenter().getOtp(phone);
            }
        });
    }


    @Override
    protected void beginFlow(View view) {
    }

    private void startVerify() {
        // Both reads happen before clearOTP, which keeps the entered code; otp is what
        // onCheckOtpSuccess and needToUpdateInformation later forward.
        getPresenter().checkOtp(phone, otpView.getOTP());
        otp = otpView.getOTP();
        otpView.clearOTP();
    }

    @Override
    public void onCheckOtpSuccess() {
        // Passes name, phone and the submitted code on to the password step.
        goToScreen(RegisterAeonMemberPassFragment.newInstance(name, phone, otp));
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
    public void onGetOtpSuccess(String otpCode) {
        // Confirm is re-enabled after a new code has been sent.
        btnConfirm.setEnabled(true);
        showSuccessPopup(getResources().getString(R.string.message_sent_otp));
    }

    @Override
    public void onGetOtpError() {
        // Re-enables resend so the user can request another code after a failed send.
        btnResendOTP.setEnabled(true);
    }

    @Override
    public void needToUpdateInformation() {
        // Reached when the check fails with error code 406; AdditionalInformationFragment receives
        // the same phone, name and code.
        goToScreen(AdditionalInformationFragment.Companion.newInstance(phone, name, otp));
    }

    @Override
    protected Bundle setSaveData() {
        // These keys must match the ones read in onLoadSaveData.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_PHONE", phone);
        bundle.putString("BUNDLE_NAME", name);
        bundle.putString("BUNDLE_OTP", otp);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Each value is restored only while it is still null, so values given to newInstance take
        // precedence over saved ones.
        if (phone == null) {
            phone = data.getString("BUNDLE_PHONE");
        }
        if (name == null) {
            name = data.getString("BUNDLE_NAME");
        }
        if (otp == null) {
            otp = data.getString("BUNDLE_OTP");
        }
    }
}
