/*
 * Drives the login screen. The login button is enabled only while both fields hold text, and
 * login, OTP and language requests go to the presenter, whose callbacks decide where to navigate.
 * A successful login sets ContainerActivity.isLoginDone and starts a new flow at MainFragment. A
 * login that needs an OTP shows a two-button dialog whose action requests one, and once it is sent
 * the phone and password go to LoginOtpFragment. A language picked in the LanguageFragment dialog
 * is saved only when it differs from the stored preference.
 */
package com.bellavio.aeon.customer.ui.account.loginv2;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.account.loginv2.login_otp.LoginOtpFragment;
import com.bellavio.aeon.customer.ui.account.passwordv2.ForgetPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button.DialogTwoButtonFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.lang.ref.SoftReference;

public class LoginVer2Fragment extends BaseFragment<LoginVer2Contract.Presenter> implements LoginVer2Contract.View {

    public static LoginVer2Fragment newInstance() {
        return new LoginVer2Fragment();
    }

    /**
     * LoginVer2Fragment_ViewBinding fills these fields from the ids below and nulls them on
     * unbind, so they can be used only while bound.
     */
    @BindView(R.id.editPhone)
    EditText edtIdPhone;
    @BindView(R.id.editPassword)
    EditText edtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_forgetPassword)
    TextView btnForgetPassword;
    @BindView(R.id.img_background)
    LinearLayout layoutContainer;
    @BindView(R.id.img_footerLogin)
    ImageView imgFooterLogin;
    @BindView(R.id.rlLanuage_login)
    RelativeLayout btnChangeLanuage;
    @BindView(R.id.tvLanguage_login)
    AeonTextView tvLanguage;

    /**
     * Holds the most recent language dialog; the old reference is cleared before the next dialog
     * is created.
     */
    private SoftReference<LanguageFragment> languageFragment;

    @Override
    protected Class<LoginVer2Contract.Presenter> providePresenter() {
        return LoginVer2Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_login_ver2;
    }

    /**
     * Left empty; the background image is loaded onto layoutContainer in setupViews.
     */
    @Override
    protected void setMainBackground() {
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        ImageUtils.loadImageDrawable(myActivity(), imgFooterLogin, R.drawable.footer_login);
        headerHelper.enableHeaderNoBackground("", true);
        // Both fields share this watcher, and it rereads both texts on each change; for example,
        // phone "0912" with an empty password keeps login disabled. The presenter checks length
        // limits later.
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(final String textChanged) {
                final String textPhone = edtIdPhone.getText().toString();
                final String textPassword = edtPassword.getText().toString();
                final boolean isGenderOK = !textPhone.isEmpty();
                final boolean isPasswordOK = !textPassword.isEmpty();
                final boolean isShowScreenOK = isGenderOK && isPasswordOK;
                btnLogin.setEnabled(isShowScreenOK);

            }
        };
        edtIdPhone.addTextChangedListener(textChangedListener);
        edtPassword.addTextChangedListener(textChangedListener);

        // Pressing next or done on the password keyboard acts as a login tap; returning false
        // leaves the action unconsumed.
        edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                btnLogin.performClick();
            }
            return false;
        });
        btnLogin.setOnClickListener(onClickListener);
        btnForgetPassword.setOnClickListener(onClickListener);
        btnChangeLanuage.setOnClickListener(onClickListener);
        tvLanguage.setOnClickListener(onClickListener);
    }

    /**
     * Called when the phone has fewer than 10 or more than 12 characters; selecting all lets the
     * next keystroke replace the number.
     */
    @Override
    public void onPhoneEmpty() {
        showMessage(getString(R.string.message_phone_incorrect), MessageUtils.ERROR_CODE);
        showKeyboard(edtIdPhone);
        edtIdPhone.selectAll();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    /**
     * Unlike onPhoneEmpty, no message is shown here; only the keyboard opens.
     */
    @Override
    public void onPasswordEmpty() {
        showKeyboard(edtPassword);
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    public void onLoginSuccess() {
        ContainerActivity.isLoginDone = true;
        goToMain();
    }

    /**
     * The keyboard is hidden and both fields lose focus before any action runs. Login trims the
     * phone but sends the password exactly as typed; both language views open the same dialog.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            hideKeyboard();
            edtIdPhone.clearFocus();
            edtPassword.clearFocus();
            switch (v.getId()) {
                case R.id.btn_login:
                    getPresenter().login(edtIdPhone.getText().toString().trim(), edtPassword.getText().toString());
                    break;
                case R.id.btn_forgetPassword:
                    goToScreen(ForgetPasswordVer2Fragment.newInstance());
                    break;
                case R.id.rlLanuage_login:
                    openChangeLanguageDialog();
                    break;
                case R.id.tvLanguage_login:
                    openChangeLanguageDialog();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * The dialog's action rereads and trims the phone field when it runs, so edits made since the
     * login attempt are used.
     */
    @Override
    public void onNeedOtp(String msg) {
        showDialog(DialogTwoButtonFragment.newInstance("", msg, getString(R.string.skip_notification),
                getString(R.string.process_title), () -> {
                    getPresenter().getOtp(edtIdPhone.getText().toString().trim());
                }
                , ContextCompat.getColor(requireActivity(), R.color.colorTextPrimary)), true);
    }

    @Override
    public void onGetOtpSuccess() {
        goToOtp();
    }


    /**
     * Passes the raw, untrimmed field texts plus two empty strings to the OTP screen.
     */
    private void goToOtp() {
        goToScreen(new LoginOtpFragment(edtIdPhone.getText().toString(), edtPassword.getText().toString(), "", ""));
    }

    private void goToMain() {
        makeNewScreenFlow(MainFragment.newInstance());
    }

    /**
     * Only a callback code of 1 applies a choice, and its data is taken as the language string.
     */
    private void openChangeLanguageDialog() {
        hideKeyboard();
        if (languageFragment != null) {
            languageFragment.clear();
        }
        showDialog((languageFragment = new SoftReference<>(LanguageFragment.newInstance((code, data) -> {
            if (code == 1) {
                doChangeLanguage((String) data);
            }
        }))).get());
    }

    /**
     * Choosing the language already stored in prefs does nothing; otherwise it is saved through
     * the presenter before changeLanguage() runs.
     */
    private void doChangeLanguage(final String lang) {
        if (!lang.equals(DataProvider.providePrefs().getLanguage())) {
            getPresenter().saveLanguage(lang);
            changeLanguage();
        }
    }
}
