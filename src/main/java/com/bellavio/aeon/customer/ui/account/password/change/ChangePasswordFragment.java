/*
 * Drives the change-password screen and leaves every decision to the presenter. setupViews wires
 * the header back button and keeps the confirm button enabled only while both fields hold text.
 * The keyboard's next or done key on the new-password field acts as a button tap, and a tap sends
 * both texts to the presenter. The presenter then calls back one of the View methods, each of
 * which shows an error or success popup, and a dismiss listener decides whether to leave the
 * screen afterwards.
 */
package com.bellavio.aeon.customer.ui.account.password.change;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.ui.other.profile.ProfileFragment;
import com.bellavio.aeon.customer.ui.popup.model.SuccessModel;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.extension.PropertiesExtendsionKt;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;

/**
 * The class represent change password screen
 */
public class ChangePasswordFragment extends BaseFragment<ChangePasswordContract.Presenter>
        implements ChangePasswordContract.View {

    @BindView(R.id.edtCurrentPassword)
    AeonEditText edtCurrentPassword;

    /**
     * A composite password view rather than a plain edit text; its inner field is reached with
     * getEditText when the keyboard must open on it.
     */
    @BindView(R.id.edtNewPassword)
    PasswordViewChangeNew edtNewPassword;

    @BindView(R.id.btnConfirmChange)
    AeonButton btnConfirmChange;

    @BindView(R.id.tvDescrip)
    TextView tvDescrip;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    protected Class<ChangePasswordContract.Presenter> providePresenter() {
        return ChangePasswordContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void setStatusBarColor() {
        setStatusBarContentBlack();
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected void setupViews(android.view.View view) {

        headerHelper.enableHeaderNoBackground("", true);
        headerHelper.showHeaderBottomLine();

        headerHelper.setHeaderLeftButton(R.drawable.ic_back_black, new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                moveBack();
            }
        });

        // Text change listener
        TextChangedListener textChangedListener = new TextChangedListener() {
            // Shared by both fields so that typing in either re-evaluates the pair; for example,
            // with the current field "abc" and the new field empty the button stays disabled.
            @Override
            public void onTextChanged(String textChanged) {

                String currentPassword = edtCurrentPassword.getText().toString();
                String newPassword = edtNewPassword.getText().toString();

                boolean isEnabled = !currentPassword.isEmpty() && !newPassword.isEmpty();
                btnConfirmChange.setEnabled(isEnabled);
            }
        };

        edtCurrentPassword.addTextChangedListener(textChangedListener);
        edtNewPassword.addTextChangedListener(textChangedListener);

        final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only next and done take the same path as tapping confirm, so the presenter's
                // validation still runs; the handler returns false in every case.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    btnConfirmChange.performClick();
                } else {
                    return false;
                }
                return false;
            }
        };

        edtNewPassword.setOnEditorActionListener(editorActionListener);

        // Button change password
        btnConfirmChange.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                // Text is read at tap time and passed as-is; the presenter does the length,
                // sameness and format checks and encodes both values before sending.
                getPresenter().changePassword(edtCurrentPassword.getText().toString(), edtNewPassword.getText().toString());
            }
        });

        // Dialog dismiss listener
        setDismissDialogListener(new BaseDialogFragment.DismissListener() {
            @Override
            public void onDismiss(int code, Object data) {
                // Only code 1 with a SuccessModel payload leaves the screen, returning to the
                // profile fragment by its registered name; other codes, a null payload or other
                // payload types keep the user here.
                if (code == 1) {
                    if (data == null) return;

                    if (data instanceof SuccessModel) {
                        backToScreen(FragmentUtils.getName(ProfileFragment.class));
                    }
                }
            }
        });

        // set text decor bold
        String desc = getString(R.string.note_space_title) + " ";
        // The note prefix plus a space is combined with the format message by the bold-formatting
        // helper.
        tvDescrip.setText(PropertiesExtendsionKt.format2FontsBold(desc, getString(R.string.format_password_message), getContext()));
    }

    @Override
    protected void beginFlow(android.view.View view) {

    }

    @Override
    public void onCurrentPasswordEmpty() {
        showKeyboard(edtCurrentPassword);
        showErrorPopup(getString(R.string.message_changepassword_currentpassword_notexist));
    }

    @Override
    public void onNewPasswordEmpty() {
        showKeyboard(edtNewPassword.getEditText());
        showErrorPopup(getString(R.string.message_changepassword_newpassword_validate));
    }

    @Override
    public void onPasswordLetterSpecial() {
        showErrorPopup(getString(R.string.VALIDATE_PASS_CONTAIN_NUMBER_LETTER));
    }

    @Override
    public void onSamePassword() {
        showErrorPopup(getString(R.string.message_changepassword_newpassword_samecurrent));
    }

    @Override
    public void onChangePasswordSuccess() {
        showSuccessPopup(getString(R.string.message_change_password_success));
    }

    @Override
    public void onChangePasswordError(int errorCode, String errorMessage) {
        // A 401 is shown with the local wrong-current-password text instead of the server message;
        // this also covers the logout case, where the presenter passes 401 with an empty message.
        if (errorCode == 401) {
            showErrorPopup(getString(R.string.message_changepassword_currentpassword_notexist));
        } else {
            showErrorPopup(errorMessage);
        }
    }
}
