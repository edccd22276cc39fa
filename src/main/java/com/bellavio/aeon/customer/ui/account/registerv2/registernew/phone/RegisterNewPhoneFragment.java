/*
 * Screen where a new member types a phone number and asks for an OTP. A tap on continue, or the
 * keyboard's next or done action, trims the field text and hands it to the presenter. The
 * presenter validates it and, if it is valid, requests an OTP for the number converted by
 * PhoneUtils.getSmsNumber. Results come back through the View callbacks: error popups refocus the
 * field, a navigation answer opens a popup, and success moves to the OTP screen. The phone field
 * seeds the text box during setup and is saved to and restored from a Bundle when the screen is
 * recreated.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.phone;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.otp.RegisterNewOTPFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

public class RegisterNewPhoneFragment extends BaseFragment<RegisterNewPhoneContract.Presenter> implements RegisterNewPhoneContract.View {

    /**
     * Sent as fromPage with every OTP request from this screen.
     */
    private final int PAGE_ID = 1;

    @BindView(R.id.edt_id_phone)
    AeonEditText edtIdPhone;

    @BindView(R.id.btn_continue_register)
    AeonButton btnContinue;

    @BindView(R.id.layout_Container)
    LinearLayout layoutContainer;

    /**
     * Holds the number given to newInstance until setupViews copies it into the text box. A click
     * then overwrites it with the trimmed field text, which is the value setSaveData stores.
     */
    private String phone = "";

    @OnClick(R.id.btn_continue_register)
    void onButtonContinueClicked() {
        phone = Objects.requireNonNull(edtIdPhone.getText()).toString().trim();

        // On failure, isValidFields shows its own error popup, so nothing more happens here when
        // it returns false.
        if(getPresenter().isValidFields(phone))
            getPresenter().getOtp(PhoneUtils.getSmsNumber(phone), PAGE_ID);
    }

    public static RegisterNewPhoneFragment newInstance(String phone) {
        return new RegisterNewPhoneFragment().setPhone(phone);
    }

    /**
     * Returns this so that newInstance can create and seed the fragment in one expression.
     */
    private RegisterNewPhoneFragment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    protected Class<RegisterNewPhoneContract.Presenter> providePresenter() {
        return RegisterNewPhoneContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_phone;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(android.view.View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        // The button starts disabled and is enabled only while the text listener below sees a
        // non-empty field.
        btnContinue.setEnabled(false);

        edtIdPhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                btnContinue.setEnabled(!textChanged.isEmpty());
            }
        });
        // Next and done both go through performClick, so a keyboard submit follows the same path
        // as a tap.
        edtIdPhone.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)
                btnContinue.performClick();
            // Returning false leaves the action unconsumed, so the keyboard's default handling for
            // it still runs.
            return false;
        });
        // Set after the listener is attached, so a non-empty starting number also enables the
        // button.
        edtIdPhone.setText(phone);
    }

    @Override
    protected void beginFlow(android.view.View view) {

    }

    @Override
    public void onPhoneEmpty() {
        // Both error callbacks reopen the keyboard and select the whole entry, so the next
        // keystrokes replace it.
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
    public void onNavigation(String message, int navigationCode) {
        // The popup gets the current trimmed field text, not the stored phone field.
        showNavigationPopupHideClose(message, Objects.requireNonNull(edtIdPhone.getText()).toString().trim(), navigationCode, false);
    }

    @Override
    public void onGetOtpSuccess(String otpCode, String nameJP) {
        // The OTP screen gets the SMS form of the current field text, trimmed as in the click handler.
        goToScreen(RegisterNewOTPFragment.newInstance(PhoneUtils.getSmsNumber(Objects.requireNonNull(edtIdPhone.getText()).toString().trim())));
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
    protected void setMainBackground() {

    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // This key must match the one read in onLoadSavedViewData.
        bundle.putString("BUNDLE_PHONE", phone);
        return bundle;
    }

    @Override
    protected void onLoadSavedViewData(Bundle savedInstanceState) {
        super.onLoadSavedViewData(savedInstanceState);

        // The saved value is used when phone is null or empty; an empty value does not overwrite
        // the field.
        if(this.phone == null || this.phone.isEmpty())
            this.phone = savedInstanceState.getString("BUNDLE_PHONE");

        if(this.phone != null && !this.phone.isEmpty())
            edtIdPhone.setText(this.phone);
    }
}
