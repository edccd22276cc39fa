/*
 * Screen that collects a new password and passes it, with the email and token it was built with,
 * to the presenter's resetPass. The email and token are set through the static factory, written to
 * a bundle on save and read back on load, so they survive recreation. The back button, the header
 * back button and a successful reset all call the presenter's restart, so every exit leaves the
 * flow the same way.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.reset;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.password.AeonPasswordEditText;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class ForgetResetPasswordFragment extends BaseFragment<ForgetResetPasswordContract.Presenter>
        implements ForgetResetPasswordContract.View {

    @BindView(R.id.editPassword) AeonPasswordEditText editPassword;
    @BindView(R.id.buttonDone) Button buttonDone;

    private String email;
    private String token;

    /**
     * Builds the fragment with the values the reset request needs. setData returns the same
     * instance, so creation and assignment stay one expression.
     */
    public static ForgetResetPasswordFragment newInstance(String email, String token) {
        return new ForgetResetPasswordFragment()
                .setData(email, token);
    }

    private ForgetResetPasswordFragment setData(String email, String token) {
        this.email = email;
        this.token = token;
        return this;
    }

    @Override
    protected Class<ForgetResetPasswordContract.Presenter> providePresenter() {
        return ForgetResetPasswordContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_forget_reset_password;
    }

    @Override
    protected void setupViews(View rootView) {
        headerHelper.enableHeaderNoBackground("", true);
        headerHelper.showHeaderBottomLine();
        headerHelper.setHeaderLeftButton(R.drawable.ic_back_black, new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                getPresenter().restart();
            }
        });

        buttonDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // An empty field sends no request. The keyboard is raised on the field instead, so
                // a blank password never reaches the presenter.
                if (editPassword.getText().toString().length() == 0) {
                    showKeyboard(editPassword);
                } else {
                    getPresenter().resetPass(email, token, editPassword.getText().toString());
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
    public void onResetSuccess() {
        getPresenter().restart();
    }

    @Override
    protected boolean onBackPressed() {
        getPresenter().restart();
        return true;
    }

    @Override
    protected Bundle setSaveData() {
        // The keys EMAIL and TOKEN must match the ones read in onLoadSaveData; changing only one
        // side loses the values after recreation.
        Bundle savaBundle = new Bundle();
        savaBundle.putString("EMAIL", email);
        savaBundle.putString("TOKEN", token);
        return savaBundle;
    }

    @Override
    protected void onLoadSaveData(Bundle saveBundle) {
        super.onLoadSaveData(saveBundle);
        email = saveBundle.getString("EMAIL");
        token = saveBundle.getString("TOKEN");
    }

}
