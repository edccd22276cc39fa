/*
 * Shows the OTP entry screen for a phone number and lets the user confirm the code or ask for a
 * new one. Once the presenter reports the code valid, it moves to the password screen with the
 * phone and code. While started, it listens for incoming SMS and fills the OTP field from them.
 * The phone and the last entered code are written to a bundle and read back from it, so the flow
 * can resume after the fragment is recreated.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp;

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
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass.RegisterNewPassFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppUtilsMain;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class RegisterNewOTPFragment extends BaseFragment<RegisterNewOTPContract.Presenter>
        implements RegisterNewOTPContract.View{
    @BindView(R.id.btn_confirm_register)
    AeonButton btnConfirm;

    @BindView(R.id.btn_resend_register_otp)
    AeonButton btnResendOTP;

    @BindView(R.id.otpView)
    OtpView otpView;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.tv_customer_des_phone)
    AeonTextView tvCustomerDesPhone;

    private String phone;
    private String otp;

    /**
     * The phone must be set here, or restored from saved data, before setupViews runs, because it
     * is formatted into the description text.
     */
    public static RegisterNewOTPFragment newInstance(String phone) {
        return new RegisterNewOTPFragment().setData(phone);
    }

    public RegisterNewOTPFragment setData(String phone) {
        this.phone = phone;
        return this;
    }
    /**
     * Puts the six-digit code of an incoming SMS into the OTP field while the screen is shown.
     */
    private final IncomingSmsReceiver smsReceiver = new IncomingSmsReceiver(content -> {
        // A null code, meaning no OTP was found in the message, leaves the field unchanged.
        String code = IncomingSmsReceiver.findOtp(content);
        if (code != null) {
            otpView.setOTP(code);
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keep the receiver active only while the
        // screen is started, and each register call has a matching unregister.
        requireContext().registerReceiver(smsReceiver, IncomingSmsReceiver.getFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(smsReceiver);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_otp;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected Class<RegisterNewOTPContract.Presenter> providePresenter() {
        return RegisterNewOTPContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View view) {

    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);

        btnConfirm.setEnabled(true);
        // The formatted phone is wrapped in <b> tags and put into the string resource, then parsed
        // as HTML so it appears bold.
        String html = String.format("%s",
                getString(R.string.register_already_member_input_otp_notify, "<b>" + AppUtilsMain.INSTANCE.formatNumberPhone(phone) + "</b>"));

        // API 24 and later use the fromHtml overload that takes flags; older versions use the
        // single-argument one.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            tvCustomerDesPhone.setText(Html.fromHtml(html,
                    Html.FROM_HTML_MODE_LEGACY | Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvCustomerDesPhone.setText(Html.fromHtml(html));
        }

        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                startVerify();
            }
        });
        btnResendOTP.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                getPresenter().getOtp(phone);
            }
        });
    }

    private void startVerify() {
        // The entered code is kept in otp so onCheckOtpSuccess can pass it on; the field is
        // cleared as soon as the request is sent, whatever the result.
        otp = otpView.getOTP();
        getPresenter().checkOtp(phone, otp);
        otpView.clearOTP();
    }

    @Override
    public void onCheckOtpSuccess() {
        // Passes the phone and the code from the last startVerify.
        goToScreen(RegisterNewPassFragment.newInstance(phone, otp));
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
        btnConfirm.setEnabled(true);
        showSuccessPopup(getResources().getString(R.string.message_sent_otp));
    }

    @Override
    public void onGetOtpError() {
        btnResendOTP.setEnabled(true);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle data = new Bundle();
        data.putString("BUNDLE_PHONE", phone);
        // The OTP key is written only once a code has been entered.
        if(otp != null){
            data.putString("BUNDLE_OTP", otp);
        }

        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // Restored values fill only fields that are still null, so a phone given through setData
        // takes precedence over the saved one.
        if(phone == null) {
            phone = data.getString("BUNDLE_PHONE");
        }
        if(otp == null){
            otp = data.getString("BUNDLE_OTP");
        }
    }
}
