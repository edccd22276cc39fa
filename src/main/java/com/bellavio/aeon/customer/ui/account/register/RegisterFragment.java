/*
 * Screen where the user types a phone number to start registration. Both the continue button and
 * the keyboard's next or done action run the presenter's validation. A valid number is converted
 * with PhoneUtils.getSmsNumber and sent for an OTP. The presenter answers through the view
 * callbacks, which either show an error with the field selected or open the OTP screen. The typed
 * text is copied on stop and saved under "PHONE".
 */
package com.bellavio.aeon.customer.ui.account.register;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.account.register.otp.RegisterOTPFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class RegisterFragment extends BaseFragment<RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.edt_id_phone) AeonEditText edtIdPhone;
    @BindView(R.id.btn_continue_register) AeonButton btnContinue;
    @BindView(R.id.layout_container) LinearLayout layoutContainer;

    /**
     * Copied from the field in onViewStop and written out by setSaveData; it stays null until the
     * first stop.
     */
    private String phoneValue;

    public static RegisterFragment newInstance () {
        return new RegisterFragment();
    }

    @Override
    protected Class<RegisterContract.Presenter> providePresenter() {
        return RegisterContract.Presenter.class;
    }

    @Override
    protected void setMainBackground() {}

    @Override
    protected void setupNavigationTitle() {}

    @Override
    protected int provideLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected void setupViews(View rootView) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        // Starts disabled; the listener below enables it while the text is non-empty and disables
        // it again when the field is cleared.
        btnContinue.setEnabled(false);

        edtIdPhone.addTextChangedListener(new TextChangedListener() {
            @Override
            public void onTextChanged(String s) {
                btnContinue.setEnabled(!s.isEmpty());
            }
        });

        edtIdPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both IME actions go through the button's click path, so they get the same
                // validation; returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    btnContinue.performClick();
                }
                return false;
            }
        });

        btnContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // Validation sees the raw field text, while the number sent for the OTP is the
                // PhoneUtils.getSmsNumber form of that same text.
                if (getPresenter().isValidFields(edtIdPhone.getText().toString())) {
                    getPresenter().getOtp(PhoneUtils.getSmsNumber(edtIdPhone.getText().toString()));
                }
            }
        });
    }

    @Override
    protected void beginFlow(View rootView) {}

    @Override
    public void onPhoneEmpty() {
        showErrorPopup(getString(R.string.message_register_phonenumber_blank));
        showKeyboard(edtIdPhone);
        // Selecting all text lets the next keystrokes replace the rejected number.
        edtIdPhone.selectAll();
    }

    @Override
    public void onPhoneNotCorrect() {
        showErrorPopup(getString(R.string.message_register_phonenumber_incorrect));
        showKeyboard(edtIdPhone);
        edtIdPhone.selectAll();
    }

    @Override
    public void onGetOtpSuccess(String otpCode) {
        // The OTP screen gets the number re-read from the field and converted as in the click
        // handler, not the otpCode argument.
        goToScreen(RegisterOTPFragment.newInstance(PhoneUtils.getSmsNumber(edtIdPhone.getText().toString())));
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // setSaveData reads this copy rather than the view, so it must be taken here.
        phoneValue = edtIdPhone.getText().toString();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString("PHONE", phoneValue);
        return bundle;
    }

    @Override
    protected void onLoadSavedViewData(Bundle data) {
        super.onLoadSavedViewData(data);
        // Bundle.getString returns the "" default when "PHONE" is absent or mapped to null, so a
        // fragment saved before any stop restores an empty field.
        edtIdPhone.setText(data.getString("PHONE", ""));
    }
}
