/*
 * Shows the new-password and confirm fields for a forgotten-password reset, carrying the phone and
 * OTP given to newInstance. Pressing Done first makes sure both fields are filled, then asks the
 * presenter to validate the pair and, if it passes, to reset with the phone, new password and OTP.
 * The presenter answers through the View callbacks: validation failures show an error popup, and a
 * successful reset goes through onLoginSuccess, which opens MainFragment as a new screen flow.
 * Phone and OTP are written to and read back from a Bundle so they outlive recreation, and both
 * back paths call the presenter's restart.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.reset;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.extension.PropertiesExtendsionKt;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

public class ForgetResetPasswordVer2Fragment extends BaseFragment<ForgetResetPasswordVer2Contract.Presenter> implements ForgetResetPasswordVer2Contract.View {
    @BindView(R.id.editPasswordLocal)
    AeonPasswordEditText editPasswordLocal;
    @BindView(R.id.editConfirmPasswordLocal)
    AeonPasswordEditText editConfirmPasswordLocal;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R.id.tvDescrip)
    TextView tvDescrip;
    private String phone;
    private String otp;

    /**
     * Phone and OTP are kept in plain fields rather than fragment arguments, so setSaveData and
     * onLoadSaveData are what carry them across recreation.
     */
    public static ForgetResetPasswordVer2Fragment newInstance(String phone, String otp) {
        return new ForgetResetPasswordVer2Fragment().setData(phone, otp);
    }

    private ForgetResetPasswordVer2Fragment setData(String phone, String otp) {
        this.phone = phone;
        this.otp = otp;
        return this;
    }

    @Override
    public void onResetSuccess() {
        // A successful reset takes the same navigation as a login success; no login request is
        // made on this path.
        onLoginSuccess();
    }

    private void doLogin() {
        getPresenter().login(phone, editConfirmPasswordLocal.getText().toString());
    }

    @Override
    protected boolean onBackPressed() {
        // The hardware back press does the same as the header back button set up in setupViews: it
        // calls the presenter's restart.
        getPresenter().restart();
        return true;
    }

    @Override
    public void onPasswordNotMatch() {
        showErrorPopup(getString(R.string.text_not_match_password));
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
    public void onPasswordLetterSpecial() {
        showErrorPopup(getString(R.string.VALIDATE_PASS_CONTAIN_NUMBER_LETTER));
    }

    @Override
    public void onResetError() {

    }

    @Override
    public void onLoginSuccess() {
        makeNewScreenFlow(MainFragment.newInstance());
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_reset_password_ver2;
    }

    @Override
    protected Class<ForgetResetPasswordVer2Contract.Presenter> providePresenter() {
        return ForgetResetPasswordVer2Contract.Presenter.class;
    }

    @Override
    protected void setupViews(final android.view.View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                getPresenter().restart();
            }
        });

        // OnClickListener's onDelayedClick is the handler used for both the header back button and
        // Done.
        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // An empty field is focused with the keyboard and the click ends, so the
                // presenter's own empty-field check never fires from this button; requireNonNull
                // throws NullPointerException if getText returns null.
                if (Objects.requireNonNull(editPasswordLocal.getText()).toString().length() == 0) {
                    showKeyboard(editPasswordLocal);
                    return;
                }
                if (Objects.requireNonNull(editConfirmPasswordLocal.getText()).toString().length() == 0) {
                    showKeyboard(editConfirmPasswordLocal);
                    return;
                }
                // isPasswordValid shows its own error popup through the View callbacks, so a false
                // result needs no handling here.
                if (getPresenter().isPasswordValid(
                        editPasswordLocal.getText().toString(),
                        editConfirmPasswordLocal.getText().toString())) {
                    // The first field's text is sent; validation has already required it to equal
                    // the confirm field.
                    getPresenter().doResetProfitMember(phone, editPasswordLocal.getText().toString(), otp);
                }
            }
        });
        // The description text is built by format2FontsBold from the note title string followed by
        // a space and the password-format message.
        tvDescrip.setText(PropertiesExtendsionKt.format2FontsBold(getString(R.string.note_space_title) + " ", getString(R.string.format_password_message), getContext()));
    }

    @Override
    protected void beginFlow(android.view.View view) {
    }

    @Override
    protected void setupNavigationTitle() {
    }


    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Phone is always written, even when null; OTP only when present.
        bundle.putString("BUNDLE_PHONE", phone);
        if (otp != null) bundle.putString("BUNDLE_OTP", otp);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // Only fields still null are filled, so values set through newInstance on a live instance
        // win over the saved Bundle.
        if (this.phone == null)
            this.phone = savedInstanceState.getString("BUNDLE_PHONE");
        if (this.otp == null)
            this.otp = savedInstanceState.getString("BUNDLE_OTP");
    }


}
