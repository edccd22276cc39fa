/*
 * Screen where a user who is becoming a member picks and confirms a password. The name, phone and
 * OTP are handed in through newInstance and survive recreation through the saved-state bundle.
 * Tapping done runs local emptiness checks first, then asks the presenter to validate the pair and
 * check it. The presenter answers through the view callbacks, which either move on to the success
 * screen or show an error popup. Both the header back arrow and the system back press restart the
 * presenter's flow instead of simply leaving the screen.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;
import com.bellavio.aeon.customer.ui.account.register.success.RegisterSuccessFragment;
import com.bellavio.aeon.customer.ui.account.registerv2.policy.RegisterPolicyV2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.ui.xbase.container.ContainerActivity;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

public class RegisterAeonMemberPassFragment
        extends BaseFragment<RegisterAeonMemberPassContract.Presenter>
        implements RegisterAeonMemberPassContract.View {

    /**
     * Keys for setSaveData and onLoadSaveData; the password key is written only once a password
     * has passed validation.
     */
    private static final String BUNDLE_PHONE = "BUNDLE_PHONE";
    private static final String BUNDLE_NAME = "BUNDLE_NAME";
    private static final String BUNDLE_PASSWORD = "BUNDLE_PASSWORD";
    private static final String BUNDLE_OTP = "BUNDLE_OTP";

    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_customer_name_register)
    AeonTextView tvCustomerName;
    @BindView(R.id.editPasswordLocal)
    AeonPasswordEditText editPasswordLocal;
    @BindView(R.id.editConfirmPasswordLocal)
    AeonPasswordEditText editConfirmPasswordLocal;
    @BindView(R.id.buttonDone)
    Button buttonDone;
    @BindView(R.id.tvTermsOfUse)
    AeonTextView tvTermsOfUse;

    /**
     * name, phone and otp come from setData before the fragment is shown; password stays null
     * until a valid pair is submitted.
     */
    private String name;
    private String phone;
    private String otp;
    private String password;

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_aeonmember_pass;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected Class<RegisterAeonMemberPassContract.Presenter> providePresenter() {
        return RegisterAeonMemberPassContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // The greeting is built from name; the outer "%s" format returns the string unchanged.
        tvCustomerName.setText(String.format("%s", getString(R.string.register_already_member_hello_user, this.name)));
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);

        headerHelper.enableHeaderNoBackground("", true);
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                getPresenter().restart();
            }
        });
        // The terms label is wrapped in bold on its own line and the whole text is parsed as HTML,
        // so the format string must not break the markup.
        String policy = String.format("%s", getString(R.string.register_new_member_term_condition,
                "<b><br />" + getString(R.string.register_terms_of_user) + "</b>"));
        // From Android N the HTML parser takes a mode flag; older releases only have the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            tvTermsOfUse.setText(Html.fromHtml(policy, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvTermsOfUse.setText(Html.fromHtml(policy));
        }
        // A tap anywhere on the text, not only on the bold part, opens the policy screen.
        tvTermsOfUse.setOnClickListener(v -> goToScreen(RegisterPolicyV2Fragment.newInstance()));
    }

    @OnClick(R.id.buttonDone)
    void onButtonDoneClicked() {
        // An empty raw field only focuses it and opens the keyboard. A field of spaces such as "
        // " passes this check, trims to "" and is then reported by the presenter as empty.
        if (Objects.requireNonNull(editPasswordLocal.getText()).toString().length() == 0) {
            showKeyboard(editPasswordLocal);
            return;
        }
        if (Objects.requireNonNull(editConfirmPasswordLocal.getText()).toString().length() == 0) {
            showKeyboard(editConfirmPasswordLocal);
            return;
        }
        // Both values are trimmed before comparison, so "abc " and "abc" count as a match.
        if (getPresenter().isPasswordValid(editPasswordLocal.getText().toString().trim(),
                editConfirmPasswordLocal.getText().toString().trim())) {
            // The trimmed password is stored before the server check so that setSaveData can keep
            // it if the screen is recreated.
            password = editPasswordLocal.getText().toString().trim();
            getPresenter().checkPass(password, editConfirmPasswordLocal.getText().toString().trim(), phone, otp);
        }
    }

    @Override
    protected void beginFlow(View view) {

    }

    public static RegisterAeonMemberPassFragment newInstance(String name, String phone, String otp) {
        return new RegisterAeonMemberPassFragment().setData(name, phone, otp);
    }

    private RegisterAeonMemberPassFragment setData(String name, String phone, String otp) {
        this.name = name;
        this.phone = phone;
        this.otp = otp;
        return this;
    }

    @Override
    public void onRegisterSuccess() {
        // The shared static login flag is set before navigating, so the container sees the user as
        // logged in once the success screen opens.
        ContainerActivity.isLoginDone = true;
        goToScreen(RegisterSuccessFragment.newInstance(0, getResources().getString(R.string.message_loginsuccess)));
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
    protected boolean onBackPressed() {
        // Back goes through the presenter's restart, the same path as the header back arrow.
        getPresenter().restart();
        return true;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle outState = new Bundle();
        outState.putString(BUNDLE_PHONE, this.phone);
        outState.putString(BUNDLE_NAME, this.name);
        outState.putString(BUNDLE_OTP, this.otp);

        // The password is saved only after the done button has stored a valid value.
        if (password != null) {
            outState.putString(BUNDLE_PASSWORD, this.password);
        }
        return outState;
    }

    @Override
    protected void onLoadSaveData(Bundle stateBundle) {
        super.onLoadSaveData(stateBundle);
        // Restored values fill only fields that are still null, so values already given through
        // setData take priority.
        if (this.phone == null) this.phone = stateBundle.getString(BUNDLE_PHONE);
        if (this.name == null) this.name = stateBundle.getString(BUNDLE_NAME);
        if (this.otp == null) this.otp = stateBundle.getString(BUNDLE_OTP);

        if (this.password == null)
            this.password = stateBundle.getString(BUNDLE_PASSWORD);
    }

}
