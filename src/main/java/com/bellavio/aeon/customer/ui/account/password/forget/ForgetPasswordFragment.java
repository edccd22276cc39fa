/*
 * Drives the forgot-password screen. It binds an email field and two buttons, fills the field with
 * the email the presenter holds, and enables the continue button once the field has text. Tapping
 * continue, or the keyboard's next or done action, checks the trimmed lowercase email and hands it
 * to the presenter, or shows a format error instead. When the presenter reports success, the
 * screen moves on to the confirm screen, and cancel goes back. The typed email is kept across
 * saved state under one key.
 */
package com.bellavio.aeon.customer.ui.account.password.forget;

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
import com.bellavio.aeon.customer.ui.account.password.forget.confirm.ForgetPasswordConfirmFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ForgetPasswordFragment extends BaseFragment<ForgetPasswordContract.Presenter> implements ForgetPasswordContract.View {

    public static ForgetPasswordFragment newInstance() {
        return new ForgetPasswordFragment();
    }

    @BindView(R.id.btn_confirm_forget_password)
    AeonButton btnContinueForgetPassword;
    @BindView(R.id.edt_email_forget)
    AeonEditText edtEmailForget;
    @BindView(R.id.btn_cancel_forget_password)
    AeonButton btnCancelForgetPassword;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;


    @Override
    protected Class<ForgetPasswordContract.Presenter> providePresenter() {
        return ForgetPasswordContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void setMainBackground() {
        // No need to set background
    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(), layoutContainer, R.drawable.background_register);

        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(String textChanged) {
                String email = edtEmailForget.getText().toString();
                // The button is enabled for any non-empty raw text, so a field holding only spaces
                // enables it; the format check waits for the click.
                btnContinueForgetPassword.setEnabled(!email.isEmpty());
            }
        };
        edtEmailForget.addTextChangedListener(textChangedListener);

        edtEmailForget.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both keyboard actions go through the same click path as the button, so they get
                // the same validation.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    btnContinueForgetPassword.performClick();
                }
                // Returning false leaves the action unconsumed, so the keyboard still applies its
                // own handling for it.
                return false;
            }
        });
        // Fills in the email the presenter stored on an earlier request, so a returning user does
        // not have to type it again.
        edtEmailForget.setText(getPresenter().getForgotEmail());
        btnContinueForgetPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                boolean isemail = CommonUtils.isEmailValid(edtEmailForget.getText().toString().trim().toLowerCase());
                if (isemail) {
                    getPresenter().sendRequestPassword(edtEmailForget.getText().toString().toLowerCase().trim());
                } else {
                    showErrorPopup(getResources().getString(R.string.message_register_email_wrongformat));
                }

            }
        });
        btnCancelForgetPassword.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                moveBack();
            }
        });
    }

    @Override
    protected void beginFlow(View view) {
        // No need to start flow
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    public void onRequestSuccess() {
        // The presenter calls this only after a successful request, and only while the view is
        // present and not stopped.
        goToScreen(ForgetPasswordConfirmFragment.newInstance());
    }

    //*** override save instance
    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // Saves the trimmed text under "EMAIL"; this key must match the one read back in
        // onLoadSavedViewData.
        bundle.putString("EMAIL", edtEmailForget.getText().toString().trim());
        return bundle;
    }

    @Override
    protected void onLoadSavedViewData(Bundle data) {
        super.onLoadSavedViewData(data);
        // Falls back to the field's current text when the bundle has no "EMAIL" entry, so a
        // missing key leaves the field unchanged.
        edtEmailForget.setText(data.getString("EMAIL", edtEmailForget.getText().toString()));
    }
}
