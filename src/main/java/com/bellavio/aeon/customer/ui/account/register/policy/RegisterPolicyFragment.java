/*
 * Shows the registration policy page in a web view and lets the user continue to the detail step
 * only after agreeing. beginFlow builds the web view and asks the presenter for the static pages,
 * and the returned link is stored and loaded. Fetch or load failures show an error panel whose
 * retry button either refetches the link or reloads the page, depending on isGetLinkError. Phone
 * and password arrive through newInstance, are saved into the state bundle, and are handed to
 * RegisterDetailFragment when Continue is tapped.
 */
package com.bellavio.aeon.customer.ui.account.register.policy;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.account.register.detail.RegisterDetailFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class RegisterPolicyFragment extends BaseFragment<RegisterPolicyContract.Presenter>  implements RegisterPolicyContract.View{


    @BindView(R.id.viewContent)RelativeLayout viewContent;
    /**
     * Created in code by setupWebContent rather than taken from the layout, and replaced on each
     * call.
     */
    MyWebView webContent;
    @BindView(R.id.progressLoading)ProgressBar progressLoading;
    @BindView(R.id.llLoadError)LinearLayout llLoadError;
    @BindView(R.id.btnActionRetry)android.view.View buttonRetry;
    @BindView(R.id.cb_Agree_Policy)CheckBox checkBoxAgree;
    @BindView(R.id.btn_cancel_policy)Button btnCancelProlicy;
    @BindView(R.id.btn_continue_policy)Button btnContinue;
    @BindView(R.id.llBottom)LinearLayout llBottom;
    /**
     * Empty until the presenter answers. The presenter also sends an empty string when no policy
     * page is found.
     */
    String linkURLPolicy = "";
    private String password;
    private String phone;
    /**
     * Set when fetching the link failed, not when the page itself failed. It tells retry to
     * refetch rather than reload and stops onFinish from showing the bottom bar.
     */
    private boolean isGetLinkError = false;

    /**
     * The private setters set fields only on this instance. onLoadSaveData fills them from the
     * saved bundle if they come back null.
     */
    public static RegisterPolicyFragment newInstance(String password, String phone) {
        RegisterPolicyFragment fragment = new RegisterPolicyFragment();
        return fragment.setPassword(password).setPhone(phone);
    }

    private RegisterPolicyFragment setPassword(String pass) {
        this.password = pass;
        return this;
    }

    private RegisterPolicyFragment setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    @Override
    protected Class<RegisterPolicyContract.Presenter> providePresenter() {
        return RegisterPolicyContract.Presenter.class;
    }

    @OnCheckedChanged(R.id.cb_Agree_Policy)
    public void onCheckboxChecked(CompoundButton button, boolean isChecked){
        // Continue is enabled only while the box is ticked. Reaching the bottom of the web view
        // ticks it too.
        btnContinue.setEnabled(isChecked);
    }

    @Override
    protected void setupViews(android.view.View root) {

        buttonRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                if(isGetLinkError) {
                    // The flag is cleared before refetching so the bottom bar can show again once
                    // the fetched page finishes.
                    isGetLinkError = false;
                    getPresenter().getRegisterStaticPages();
                } else {
                    loadContent();
                }
            }
        });
        btnContinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                goToScreen(RegisterDetailFragment.newInstance(password, phone));
            }
        });
        btnCancelProlicy.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(android.view.View v) {
                moveBack();
            }
        });

    }
    private void setupWebContent() {
        // Detaching the old listener stops a replaced web view from driving the current views.
        if(webContent != null) {
            webContent.setWebLoadListener(null);
        }
        webContent = new MyWebView(viewContent.getContext());
        webContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        webContent.setWebLoadListener(new MyWebView.WebLoadListener() {
            @Override
            public void onStarted(String url) {
                // about:blank is loaded by showErrorLoad to clear the page, so its start must not
                // make the web view visible again.
                if("about:blank".equals(url)) {
                    return;
                }
                webContent.setVisibility(android.view.View.VISIBLE);
            }

            @Override
            public void onFinish(String url) {
                // Progress is hidden on every finish, including the blank page loaded after an
                // error.
                progressLoading.setVisibility(android.view.View.GONE);
                if(isGetLinkError || "about:blank".equals(url)) {
                    return;
                }
                llBottom.setVisibility(android.view.View.VISIBLE);
            }

            @Override
            public void onError() {
                showErrorLoad();
            }

            @Override
            public void onClickUrl(String url) {

            }
        });
        // Scrolling to the end of the policy ticks the agree box
        webContent.setOnTopBottomReachedListener(new MyWebView.OnTopBottomReachedListener() {
            @Override
            public void onTopReached(boolean reach) {

            }

            @Override
            public void onBottomReached() {
                checkBoxAgree.setChecked(true);
            }
        }, 50);

        // Replaces any earlier web view in the container with the new one.
        viewContent.removeAllViews();
        viewContent.addView(webContent);
    }

    private void showErrorLoad() {
        // Loading about:blank clears the failed page, and the listener ignores that URL so the
        // error panel stays up.
        webContent.loadUrl("about:blank");
        webContent.setVisibility(android.view.View.INVISIBLE);
        llLoadError.setVisibility(android.view.View.VISIBLE);
        llBottom.setVisibility(android.view.View.GONE);
    }

    @Override
    protected void beginFlow(android.view.View root) {
        setupWebContent();
        getPresenter().getRegisterStaticPages();
    }

    private void loadContent() {
        // Hides the error panel and shows progress before loading, so a retry starts from the
        // loading state.
        llLoadError.setVisibility(android.view.View.GONE);
        progressLoading.setVisibility(android.view.View.VISIBLE);
        webContent.loadUrl(linkURLPolicy);
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_policy;
    }

    @Override
    protected Bundle setSaveData() {
        // The keys PHONE and PASS must match those read in onLoadSaveData.
        Bundle data = new Bundle();
        data.putString("PHONE", phone);
        data.putString("PASS", password);
        return data;
    }

    @Override
    protected void onLoadSaveData(Bundle loadData) {
        super.onLoadSaveData(loadData);
        // Values already set through newInstance win over the saved ones.
        if(phone == null) {
            phone = loadData.getString("PHONE");
        }
        if(password == null) {
            password = loadData.getString("PASS");
        }
    }

    @Override
    public void onGetRegisterStaticSuccess(String linkPolcyPage) {
        linkURLPolicy = linkPolcyPage;
        loadContent();
    }

    @Override
    public void onGetError() {
        // The flag is raised before the error panel shows, so a later retry refetches the link and
        // onFinish keeps the bottom bar hidden.
        isGetLinkError = true;
        showErrorLoad();
    }
}
