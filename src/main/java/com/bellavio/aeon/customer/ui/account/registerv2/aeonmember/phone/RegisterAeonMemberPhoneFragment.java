/*
 * Collects a phone number and keeps the continue button enabled only while the field has text.
 * Continue, or the keyboard's done or next action, asks the presenter to validate the number and
 * request an OTP with page id 0. The presenter answers through the View callbacks. A validation
 * error shows a popup and refocuses the field, a navigation code shows a navigation popup, and
 * success opens the OTP screen with the number, name and code. The number can be preset through
 * newInstance and is restored from the saved bundle.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.phone;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.otp.RegisterAeonMemberOTPFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.Objects;

/**
 * Đăng ký trở thành thành viên AEON v2
 */
public class RegisterAeonMemberPhoneFragment extends BaseFragment<RegisterAeonMemberPhoneContract.Presenter> implements RegisterAeonMemberPhoneContract.View {

    private static final String BUNDLE_PHONE = "BUNDLE_PHONE";

    @BindView(R.id.edt_id_phone)
    AeonEditText edtIdPhone;
    @BindView(R.id.btn_continue_register)
    AeonButton btnContinue;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;

    /**
     * Holds the number passed to newInstance until setupViews copies it into the field, and
     * afterwards the raw text read at the last continue.
     */
    private String phone = "";
    /**
     * Sent as the from_page argument of getOtp.
     */
    private final int PAGE_ID = 0;

    @Override
    protected Class<RegisterAeonMemberPhoneContract.Presenter> providePresenter() {
        return RegisterAeonMemberPhoneContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        // Starts disabled; the watcher below switches it on and off as the field text becomes
        // non-empty or empty.
        btnContinue.setEnabled(false);
        edtIdPhone.addTextChangedListener(new com.bellavio.aeon.customer.customview.TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                if (!textChanged.isEmpty()) {
                    btnContinue.setEnabled(true);
                } else {
                    btnContinue.setEnabled(false);
                }
            }
        });
        // Done or next on the keyboard runs the same path as tapping continue; returning false
        // leaves the editor's default handling of the action in place.
        edtIdPhone.setOnEditorActionListener((textView, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT) {
                onContinueButtonClicked();
            }
            return false;
        });
        edtIdPhone.setText(phone);
    }

    @OnClick(R.id.btn_continue_register)
    void onContinueButtonClicked() {
        // Stores the raw text so onGetOtpSuccess can pass the same number to the OTP screen; only
        // the converted form from PhoneUtils.getSmsNumber is sent to the presenter.
        phone = Objects.requireNonNull(edtIdPhone.getText()).toString();
        if (getPresenter().isValidFields(phone)) {
            getPresenter().getOtp(PhoneUtils.getSmsNumber(phone), PAGE_ID);
        }
    }

    @Override
    protected void beginFlow(View view) {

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
        // Passes the trimmed current field text rather than the stored phone.
        showNavigationPopupHideClose(message, Objects.requireNonNull(edtIdPhone.getText()).toString().trim(), navigation_code, false);
    }

    @Override
    public void onGetOtpSuccess(String otpCode, String name) {
        // Uses the number stored at the last continue, not the field's current text.
        goToScreen(RegisterAeonMemberOTPFragment.newInstance(phone,name, otpCode));
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_aeonmember_phone;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setMainBackground() {
    }

    public static RegisterAeonMemberPhoneFragment newInstance(String phone) {
        return new RegisterAeonMemberPhoneFragment().setPhone(phone);
    }

    /**
     * Returns this so newInstance can chain it; it runs before setupViews, which later copies the
     * value into the field.
     */
    private RegisterAeonMemberPhoneFragment setPhone(String phone) {
        this.phone = phone;
        return this;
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
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PHONE, phone);
        return bundle;
    }

    @Override
    protected void onLoadSavedViewData(Bundle data) {
        super.onLoadSavedViewData(data);
        // A number that is already set wins over the saved one, so the bundle is read only when
        // phone is null or empty; a null result from the bundle leaves the field unchanged.
        if (phone == null || phone.isEmpty()) {
            phone = data.getString(BUNDLE_PHONE);
        }
        if (phone != null) {
            edtIdPhone.setText(phone);
        }
    }

}
