/*
 * First screen of the second forgot-password flow: it takes a phone number and asks the presenter
 * for an OTP. The continue button stays disabled until the field has text. A tap validates the raw
 * input through the presenter, then sends the number converted by PhoneUtils.getSmsNumber. The
 * presenter answers with an error callback, a navigation popup, or onGetOtpSuccess, which opens
 * the OTP screen with the converted number. The last submitted phone is saved in a bundle and put
 * back into the field on reload.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.account.passwordv2.otp.ForgetOtpPasswordVer2Fragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

public class ForgetPasswordVer2Fragment extends BaseFragment<ForgetPasswordVer2Contract.Presenter>
        implements ForgetPasswordVer2Contract.View {

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.edt_phone_forget)
    AeonEditText edtIdPhone;
    @BindView(R.id.btn_confirm_forget_password)
    AeonButton btnContinue;
    /**
     * Set from the field on each continue tap. It holds the value that is saved and restored, not
     * the live field text.
     */
    private String phoneValue;
    private String otp;
    private String message;


    public static ForgetPasswordVer2Fragment newInstance() {
        return new ForgetPasswordVer2Fragment();
    }

    @Override
    protected Class<ForgetPasswordVer2Contract.Presenter> providePresenter() {
        return ForgetPasswordVer2Contract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_forget_password_ver2;
    }

    @Override
    protected void setMainBackground() {

    }

    @Override
    protected void setupViews(View rootView) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        // Starts disabled. The listener below enables the button only while the field holds text:
        // typing one digit enables it, and clearing the field disables it again.
        btnContinue.setEnabled(false);
        edtIdPhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                btnContinue.setEnabled(!text.isEmpty());
            }
        });
        btnContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                phoneValue = Objects.requireNonNull(edtIdPhone.getText()).toString();
                // Validation runs on the text as typed, while the request gets the getSmsNumber
                // form. A failed check triggers one of the view's error callbacks and sends
                // nothing.
                if (getPresenter().isValidFields(phoneValue)) {
                    getPresenter().getOtp(PhoneUtils.getSmsNumber(phoneValue));
                }
            }
        });
    }

    @Override
    protected void beginFlow(View rootView) {

    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public void onPhoneEmpty() {
        showErrorPopup(getString(R.string.message_register_phonenumber_blank));
        showKeyboard(edtIdPhone);
        edtIdPhone.selectAll();
    }

    @Override
    public void onPhoneNotCorrect() {
        showErrorPopup(getString(R.string.message_register_phonenumber_incorrect));
        showKeyboard(edtIdPhone);
        edtIdPhone.selectAll();
    }

    @Override
    public void onNavigation(String message, int navigation_code) {
        showNavigationPopupHideClose(message, Objects.requireNonNull(edtIdPhone.getText()).toString().trim(), navigation_code,false);
    }


    @Override
    public void onGetOtpSuccess(String message, String phone) {
        // The message and phone arguments are not used here. The number is read again from the
        // field and converted the same way as in the request.
        goToScreen(ForgetOtpPasswordVer2Fragment.newInstance(PhoneUtils.getSmsNumber(edtIdPhone.getText().toString())));
    }


    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle stateBundle = new Bundle();
        stateBundle.putString("BUNDLE_PHONE", phoneValue);
        return stateBundle;
    }

    @Override
    protected void onLoadSavedViewData(Bundle savedInstanceState) {
        super.onLoadSavedViewData(savedInstanceState);
        // A phoneValue this instance already holds takes precedence over the bundle. The field is
        // filled only when one of the two gives a value.
        if (phoneValue == null)
            phoneValue = savedInstanceState.getString("BUNDLE_PHONE");
        if (phoneValue != null)
            edtIdPhone.setText(phoneValue);
    }

}
