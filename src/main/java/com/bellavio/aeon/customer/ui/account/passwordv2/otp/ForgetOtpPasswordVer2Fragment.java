/*
 * Runs the OTP step of the password-reset flow: it shows the phone number the code was sent to,
 * fills the code from an incoming SMS, sends the typed code to the presenter for checking and asks
 * for a new code on demand. The phone number comes in through newInstance or setPhone and is saved
 * to and restored from a Bundle, so setupViews, the resend button and the reset screen all use
 * that one value. The presenter answers through the View callbacks, and a passing check moves on
 * to the reset screen with the phone and the code kept by startVerify.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.otp;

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
import com.bellavio.aeon.customer.ui.account.passwordv2.reset.ForgetResetPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

/**
 * nhập otp, xác nhận otp
 */
public class ForgetOtpPasswordVer2Fragment extends BaseFragment<ForgetOtpPasswordVer2Contract.Presenter> implements ForgetOtpPasswordVer2Contract.View {

    public static ForgetOtpPasswordVer2Fragment newInstance(String phone) {
        return new ForgetOtpPasswordVer2Fragment().setPhone(phone);
    }

    public ForgetOtpPasswordVer2Fragment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @BindView(R.id.btn_resend_otp)
    AeonButton btnResendOTP;
    @BindView(R.id.btn_confirm)
    AeonButton btnConfirm;

    @BindView(R.id.otpView)
    OtpView otpView;
    private String phone;
    private String otp;
    @BindView(R.id.textPhoneOtp)
    AeonTextView tvPhoneOtp;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Puts the six-digit code of an incoming SMS into the OTP field while the screen is shown.
     */
    private final IncomingSmsReceiver smsReceiver = new IncomingSmsReceiver(content -> {
        // findOtp gives null when the message holds no code, and then the field is left as the
        // user typed it.
        String code = IncomingSmsReceiver.findOtp(content);
        if (code != null) {
            otpView.setOTP(code);
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the unregister in onStop, so the SMS fill only works while the
        // screen is started; removing either half breaks that pairing.
        requireContext().registerReceiver(smsReceiver, IncomingSmsReceiver.getFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        requireContext().unregisterReceiver(smsReceiver);
    }

    @Override
    protected Class<ForgetOtpPasswordVer2Contract.Presenter> providePresenter() {
        return ForgetOtpPasswordVer2Contract.Presenter.class;
    }

    @Override
    protected void setupViews(View rootView) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);

        headerHelper.enableHeaderNoBackground("", true);
        btnConfirm.setEnabled(true);
        String phoneFormat = PhoneUtils.getPhoneNumber(phone);
        // phoneFormat must have at least ten characters or substring throws
        // StringIndexOutOfBoundsException; for example "0901234567" becomes "090 123 4567".
        String phoneValid = phoneFormat.substring(0, 3) + " " + phoneFormat.substring(3, 6) + " " + phoneFormat.substring(6, 10);

        // The number is wrapped in a line break and bold tags, so the text must go through
        // Html.fromHtml below; the "%s" format returns the string unchanged.
        String sms = String.format("%s",
                getString(R.string.resetpassword_text_otp_send_device,
                        "<br><b>" + phoneValid + "</b>"));

        // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N), so
        // older devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvPhoneOtp.setText(Html.fromHtml(sms, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvPhoneOtp.setText(Html.fromHtml(sms));
        }

        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                startVerify();
            }
        });

        btnResendOTP.setOnClickListener(new com.bellavio.aeon.customer.customview.OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Uses the same phone field as the check, so a resend targets the number shown on
                // screen.
                getPresenter().getOtp(phone);
            }
        });
    }

    private void startVerify() {
        // The code is kept in a field because onCheckOtpSuccess later passes it to the reset
        // screen, after the input has been cleared.
        otp = otpView.getOTP();
        getPresenter().checkOtp(phone, otp);
        otpView.clearOTP();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_otp_password_ver2;
    }


    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void beginFlow(android.view.View rootView) {
    }

    @Override
    public void onCheckOtpSuccess() {
        // Both phone and the otp saved in startVerify go to the reset screen; a later edit to the
        // field does not change them.
        goToScreen(ForgetResetPasswordVer2Fragment.newInstance(phone, otp));
    }

    @Override
    public void onOTPEmpty() {
        String noti = getString(R.string.message_register_otpcode_blank);
        showErrorPopup(noti);
    }

    @Override
    public void onOTPNotMatch() {
        // A failed match is shown with the "less than 6 characters" message.
        String noti = getString(R.string.message_register_otpcode_lessthan6character);
        showErrorPopup(noti);
    }


    @Override
    public void onGetOtpSuccess(String smsCode) {
        btnConfirm.setEnabled(true);
        showSuccessPopup(getResources().getString(R.string.message_sent_otp));
    }

    @Override
    public void onGetOtpError() {
        btnResendOTP.setEnabled(true);
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // The key must match the one read in onLoadSaveData.
        bundle.putString("BUNDLE_PHONE", phone);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        // The saved value is read only when phone is still null, so a number given through
        // setPhone wins over the saved one.
        if (phone == null) {
            phone = data.getString("BUNDLE_PHONE");
        }
    }
}
