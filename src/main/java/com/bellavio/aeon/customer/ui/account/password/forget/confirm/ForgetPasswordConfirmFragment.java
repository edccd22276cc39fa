/*
 * Shows the confirmation after a reset email has been requested. The header back button, the
 * back-to-login button and the system back key each call backToScreen with the login fragment's
 * name. When the presenter reports a successful resend, the screen hides loading and shows a
 * message made of two strings.
 */
package com.bellavio.aeon.customer.ui.account.password.forget.confirm;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.account.login.LoginFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.FragmentUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ForgetPasswordConfirmFragment extends BaseFragment<ForgetPasswordConfirmContract.Presenter> implements ForgetPasswordConfirmContract.View {

    public static ForgetPasswordConfirmFragment newInstance(){
        return new ForgetPasswordConfirmFragment();
    }

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.btn_back_to_login)
    AeonButton btnBackToLogin;

    @Override
    protected Class<ForgetPasswordConfirmContract.Presenter> providePresenter() {
        return ForgetPasswordConfirmContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_forget_password_confirm;
    }

    @Override
    protected void setMainBackground() {
        // Don't need to set main background
    }

    @Override
    protected void setupViews(View view) {
        ImageUtils.loadImageDrawable(myActivity(),layoutContainer, R.drawable.background_register);
        headerHelper.enableHeaderNoBackground("", true);
        // The header back button goes to the login screen, the same target as the button below and
        // the system back key.
        headerHelper.setHeaderLeftButton(R.mipmap.ic_back_white, new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                backToScreen(FragmentUtils.getName(LoginFragment.class));
            }
        });
        headerHelper.showHeaderBottomLine();
        btnBackToLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                backToScreen(FragmentUtils.getName(LoginFragment.class));
            }
        });
    }

    @Override
    protected boolean onBackPressed() {
        backToScreen(FragmentUtils.getName(LoginFragment.class));
        // Returns true after navigating, which reports the back press as handled.
        return true;
    }

    @Override
    protected void beginFlow(View view) {
        // No need to start flow
    }

    @Override
    protected void setupNavigationTitle() {

    }


    @Override
    public void onResendRequestSuccess() {
        hideLoading();
        // Joins the sent-email and check-email strings with a newline so they show as two lines.
        showMessage(getResources().getString(R.string.message_title_sentemail)+"\n"+getResources().getString(R.string.message_title_checkemail));
    }



}
