/*
 * Login screen. Nine view fields are bound, and the login button is enabled only while both phone
 * and password are non-empty. Taps are routed to the presenter's login, the registration and
 * password screens, or a language dialog. At start the fragment prefills the phone from the saved
 * user name and stops the beacon detector. When the presenter reports success, the fragment sets
 * the container's login flag and starts a new flow at the main screen; validation failures move
 * focus and the keyboard to the failing field.
 */
package com.bellavio.aeon.customer.ui.account.login;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone.RegisterAeonMemberPhoneFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone.RegisterNewPhoneFragment;
import com.bellavio.aeon.customer.ui.main.MainFragment;
import com.bellavio.aeon.customer.ui.other.language.LanguageFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.lang.ref.SoftReference;

public class LoginFragment extends BaseFragment<LoginContract.Presenter> implements LoginContract.View {

    /**
     * Assigned by LoginFragment_ViewBinding and set back to null on unbind, so these views are
     * valid only between bind and unbind.
     */
    @BindView(R.id.editPhone) EditText edtIdPhone;
    @BindView(R.id.editPassword) EditText edtPassword;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.btn_forgetPassword) TextView btnForgetPassword;
    @BindView(R.id.btn_register) TextView btnRegister;
    @BindView(R.id.ll_container) LinearLayout layoutContainer;
    @BindView(R.id.img_footerLogin) ImageView imgFooterLogin;
    @BindView(R.id.rlLanuage_login) RelativeLayout btnChangeLanuage;
    @BindView(R.id.tvLanguage_login) AeonTextView tvLanguage;

    /**
     * Each time the dialog opens, a new LanguageFragment is created and the previous reference is
     * cleared.
     */
    private SoftReference<LanguageFragment> languageFragment;
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onDelayedClick(View v) {
            // The keyboard is hidden and both fields lose focus before any action, so the next
            // screen or dialog does not open with the keyboard up.
            hideKeyboard();
            edtIdPhone.clearFocus();
            edtPassword.clearFocus();
            switch (v.getId()){
                case R.id.btn_register:
                    goToScreen(RegisterNewPhoneFragment.newInstance(""));
                    break;
                case R.id.btn_forgetPassword:
                    goToScreen(RegisterAeonMemberPhoneFragment.newInstance(""));
                    break;
                case R.id.btn_login:
                    // The phone is trimmed but the password is sent as typed, so spaces in a
                    // password count.
                    getPresenter().login(edtIdPhone.getText().toString().trim(), edtPassword.getText().toString());
                    break;
                case R.id.rlLanuage_login:
                case R.id.tvLanguage_login:
                    openChangeLanguageDialog();
                    break;
            }
        }
    };

    public static LoginFragment newInstance(){
        return new LoginFragment();
    }

    @Override
    protected Class<LoginContract.Presenter> providePresenter() {
        return LoginContract.Presenter.class;
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected void setupViews(android.view.View view) {
        // add listener
        TextChangedListener textWatcher = new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                String phone = edtIdPhone.getText().toString();
                String password = edtPassword.getText().toString();
                // Example: phone "0912" with an empty password disables the button; typing one
                // password character enables it.
                btnLogin.setEnabled(!(phone.isEmpty() || password.isEmpty()));
            }
        };
        edtIdPhone.addTextChangedListener(textWatcher);
        edtPassword.addTextChangedListener(textWatcher);
        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Next or Done on the password field takes the same path as tapping
                // login; returning false leaves the default IME handling in place.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    btnLogin.performClick();
                }
                return false;
            }
        });
        btnLogin.setOnClickListener(onClickListener);
        btnForgetPassword.setOnClickListener(onClickListener);
        btnRegister.setOnClickListener(onClickListener);
        btnChangeLanuage.setOnClickListener(onClickListener);
        tvLanguage.setOnClickListener(onClickListener);


    }

    @Override
    protected void beginFlow(android.view.View view) {
        if(myActivity() != null){
            ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_login);
            ImageUtils.loadImageDrawable(myActivity(), imgFooterLogin, R.drawable.footer_login);
        }
        // setText fires the text watcher, so the login button state is recomputed for the
        // prefilled phone.
        edtIdPhone.setText(PhoneUtils.getPhoneNumber(getPresenter().getSavedUserName()));
        myActivity().stopBeaconDetector();
    }

    @Override
    public void onPhoneEmpty() {
        // The presenter calls this for any phone shorter than 10 or longer than 12 characters, not
        // only an empty one; selectAll lets the user retype at once.
        showMessage(getString(R.string.message_phone_incorrect), MessageUtils.ERROR_CODE);
        showKeyboard(edtIdPhone);
        edtIdPhone.selectAll();

    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void onPasswordEmpty() {
        showKeyboard(edtPassword);
    }

    @Override
    public void onLoginSuccess() {
        // The static flag is set before navigating, so code that reads it on the main screen sees
        // the login as done.
        ContainerActivity.isLoginDone = true;
        goToMain();
    }

    @Override
    protected void setupNavigationTitle(){
    }

    @Override
    protected void setMainBackground(){
    }

    private void goToMain(){
        makeNewScreenFlow(MainFragment.newInstance());
    }

    private void openChangeLanguageDialog() {
        hideKeyboard();
        if(languageFragment != null)
            languageFragment.clear();
        // Only result code 1 changes the language, and its data is cast to the selected language
        // code string; any other code is ignored.
        languageFragment = new SoftReference<>(LanguageFragment.newInstance((code, data) -> {
            if(code == 1){
                doChangeLanguage((String) data);
            }
        }));
        showDialog(languageFragment.get());
    }

    private void doChangeLanguage(String selectedLanguage) {
        // Choosing the language already stored skips both the save and the UI reload.
        if (!selectedLanguage.equals(DataProvider.providePrefs().getLanguage())) {
            getPresenter().saveLanguage(selectedLanguage);
            changeLanguage();
        }
    }

}
