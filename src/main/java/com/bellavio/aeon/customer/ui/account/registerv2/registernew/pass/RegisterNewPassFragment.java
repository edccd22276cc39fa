/*
 * Shows the password and confirmation fields of registration and drives the presenter from them. A
 * tap on the done button first checks locally for blank input, then asks the presenter to validate
 * the pair and, if it is valid, to check it remotely. The presenter answers through the View
 * callbacks, and success moves to the detail step carrying the phone number and the saved bundle.
 * Phone and OTP come from newInstance or, after recreation, from the saved bundle. The password is
 * kept once it passes validation, so it survives recreation the same way.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;
import com.bellavio.aeon.customer.ui.account.registerv2.policy.RegisterPolicyV2Fragment;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1.RegisterNewDetailStep1Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.extension.PropertiesExtendsionKt;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

public class RegisterNewPassFragment extends BaseFragment<RegisterNewPassContract.Presenter> implements RegisterNewPassContract.View {

    /**
     * Bundle keys shared by setSaveData and onLoadSaveData; both methods must use the same keys
     * for values to round-trip.
     */
    private static final String BUNDLE_PHONE = "BUNDLE_PHONE";
    private static final String BUNDLE_OTP = "BUNDLE_OTP";
    private static final String BUNDLE_PASSWORD = "BUNDLE_PASSWORD";

    // Parameter
    private String phone;
    private String otp;
    private String password;

    // Content View
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    // Component
    @BindView(R.id.editPasswordLocal)
    AeonPasswordEditText editPasswordLocal;

    @BindView(R.id.editConfirmPasswordLocal)
    AeonPasswordEditText editConfirmPasswordLocal;

    @BindView(R.id.buttonDone)
    Button buttonDone;

    @BindView(R.id.tvTermsOfUse)
    AeonTextView tvTermsOfUse;

    @BindView(R.id.tvDescrip)
    TextView tvDescrip;

    /**
     * The button is enabled on untrimmed text, so input of only spaces, such as "   ", enables it,
     * but here it trims to length 0 and just focuses that field without any popup.
     */
    @OnClick(R.id.buttonDone)
    void onButtonDoneClicked() {
        if(Objects.requireNonNull(editPasswordLocal.getText()).toString().trim().length() == 0) {
            showKeyboard(editPasswordLocal);
            return;
        }

        if(Objects.requireNonNull(editConfirmPasswordLocal.getText()).toString().trim().length() == 0) {
            showKeyboard(editConfirmPasswordLocal);
            return;
        }

        // The presenter reports each failure itself through a View callback, so this method does
        // nothing more when validation fails.
        if(getPresenter().isPasswordValid(editPasswordLocal.getText().toString().trim(), editConfirmPasswordLocal.getText().toString().trim())) {
            // Stored before the remote check so that setSaveData, called from onRegisterSuccess,
            // includes the password in the bundle passed to the next step.
            password = editPasswordLocal.getText().toString().trim();
            getPresenter().checkPass(password ,editConfirmPasswordLocal.getText().toString().trim(),phone,otp);
        }
    }

    // Factory
    public static RegisterNewPassFragment newInstance(String phone, String otp) {
        // setData returns the same instance, letting phone and OTP be set before the fragment is
        // attached.
        return new RegisterNewPassFragment().setData(phone, otp);
    }

    //========================================Main process======================================================================================
    private RegisterNewPassFragment setData(String phone, String otp) {
        this.phone= phone;
        this.otp = otp;
        return this;
    }

    @Override
    protected Class<RegisterNewPassContract.Presenter> providePresenter() {
        return RegisterNewPassContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_pass;
    }

    @Override
    protected void setupViews(View view) {
        // Starts disabled; the text listener below enables it once both fields hold any text.
        buttonDone.setEnabled(false);

        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);

        headerHelper.enableHeaderNoBackground("", true);
        headerHelper.showHeaderBottomLine();
        // The header back arrow and onBackPressed both call restart on the presenter, so either
        // way of leaving takes the same path.
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                getPresenter().restart();
            }
        });

        // The terms label is bold and moved to a new line by HTML tags inserted into the format
        // string; Html.fromHtml then renders those tags.
        String fontHtml = String.format("%s", getString(R.string.register_new_member_term_condition, "<b><br />" + getString(R.string.register_terms_of_user) + "</b>"));
        tvTermsOfUse.setText(Html.fromHtml(fontHtml));

        tvDescrip.setText(PropertiesExtendsionKt.format2FontsBold(getString(R.string.note_space_title)+" ",getString(R.string.format_password_message), getContext()));

        // Tapping the terms text opens the policy screen.
        tvTermsOfUse.setOnClickListener(view1 -> goToScreen(RegisterPolicyV2Fragment.newInstance()));

        // Setup enable of button
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(String s) {
                String password = editPasswordLocal.getText().toString();
                String confirmPassword = editConfirmPasswordLocal.getText().toString();
                // Checks untrimmed text, so whitespace alone counts as filled; the click handler
                // catches that case.
                buttonDone.setEnabled(!password.isEmpty() && !confirmPassword.isEmpty());
            }
        };

        editPasswordLocal.addTextChangedListener(textChangedListener);
        editConfirmPasswordLocal.addTextChangedListener(textChangedListener);
    }

    @Override
    protected void beginFlow(View view) { }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    public void onRegisterSuccess() {
        // The next step receives phone, OTP and password together through the setSaveData bundle.
        goToScreen(RegisterNewDetailStep1Fragment.newInstance(phone, setSaveData()));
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
    public void onPasswordLetterSpecial() {
        showErrorPopup(getString(R.string.VALIDATE_PASS_CONTAIN_NUMBER_LETTER));
    }

    @Override
    public void onPasswordNotCorrect() {
        showErrorPopup(getString(R.string.message_register_password_validate));
    }

    //=======================================BACK HANDLE=========================================================================================
    @Override
    protected boolean onBackPressed() {
        getPresenter().restart();
        // Returning true consumes the back press, so the default back behaviour does not also run
        // after restart.
        return true;
    }

    //=========================================SAVE BUNDLE==================================================================================
    @Override
    protected Bundle setSaveData() {
        Bundle saveDataBundle = new Bundle();
        saveDataBundle.putString(BUNDLE_PHONE, phone);
        saveDataBundle.putString(BUNDLE_OTP, otp);
        // The password key is absent until a pair has passed validation in onButtonDoneClicked.
        if(password != null)
            saveDataBundle.putString(BUNDLE_PASSWORD, password);
        return saveDataBundle;
    }

    @Override
    protected void onLoadSaveData(Bundle saveDataBundle) {
        super.onLoadSaveData(saveDataBundle);
        // Each value is read from the bundle only when still null, so values already set through
        // newInstance take precedence.
        if (phone == null)
            phone = saveDataBundle.getString(BUNDLE_PHONE);

        if (otp == null)
            otp = saveDataBundle.getString(BUNDLE_OTP);

        if(password == null)
            password = saveDataBundle.getString(BUNDLE_PASSWORD);
    }
}
