/*
 * Shows the registration policy page in a web view that is built in code and placed inside
 * viewContent. On start it builds the web view and asks the presenter for the static pages. The
 * returned link is loaded behind a progress bar. A failure either in fetching the link or in
 * loading the page hides the web view and shows the error panel. Retry repeats whichever step
 * failed, and the close icon moves back.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.policy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

public class RegisterPolicyV2Fragment extends BaseFragment<RegisterPolicyV2Contract.Presenter> implements RegisterPolicyV2Contract.View {

  @BindView(R.id.viewContent)
  RelativeLayout viewContent;
  /**
   * Not bound from the layout; setupWebContent creates it and adds it to viewContent.
   */
  MyWebView webContent;
  @BindView(R.id.progressLoading)
  ProgressBar progressLoading;
  @BindView(R.id.buttonRetry)
  View buttonRetry;
  @BindView(R.id.imageClosePolicy)
  ImageView btnClosePolicy;
  @BindView(R.id.llLoadError)
  LinearLayout llLoadError;

  String linkURLPolicy = "";
  /**
   * Set when fetching the link failed, so retry fetches the link again instead of reloading the
   * page; it is cleared just before that fetch.
   */
  private boolean isGetLinkError = false;

  public static RegisterPolicyV2Fragment newInstance() {
    return new RegisterPolicyV2Fragment();
  }

  @Override
  protected int provideLayout() {
    return R.layout.fragment_policy_v2;
  }

  @Override
  protected Class<RegisterPolicyV2Contract.Presenter> providePresenter() {
    return RegisterPolicyV2Contract.Presenter.class;
  }

  @Override
  protected void setupViews(View view) {
    buttonRetry.setOnClickListener(new OnClickListener() {
      @Override
      public void onDelayedClick(android.view.View v) {
        if(isGetLinkError){
          isGetLinkError = false;
          getPresenter().getRegisterStaticPages();
        }else {
          loadContent();
        }

      }
    });
    btnClosePolicy.setOnClickListener(new OnClickListener() {
      @Override
      public void onDelayedClick(android.view.View v) {
        moveBack();
      }
    });
  }

  @Override
  protected void setupNavigationTitle() {
  }

  private void setupWebContent() {
    // Detaches the listener from any earlier web view before it is replaced, so its callbacks stop
    // acting on this screen's views.
    if (webContent != null) {
      webContent.setWebLoadListener(null);
    }
    webContent = new MyWebView(viewContent.getContext());
    webContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT));
    webContent.setWebLoadListener(new MyWebView.WebLoadListener() {

      @Override
      public void onStarted(String url) {
        webContent.setVisibility(android.view.View.VISIBLE);
      }

      @Override
      public void onClickUrl(String url) {

      }

      @Override
      public void onFinish(String url) {
        progressLoading.setVisibility(android.view.View.GONE);
        if (isGetLinkError) {

        }
      }

      @Override
      public void onError() {
        showErrorLoad();
      }
    });
    // Clears viewContent first so only the new web view remains in it.
    viewContent.removeAllViews();
    viewContent.addView(webContent);
  }

  private void showErrorLoad() {
    // Loading a blank page replaces any partial or failed content before the web view is hidden.
    webContent.loadUrl("about:blank");
    webContent.setVisibility(android.view.View.INVISIBLE);
    llLoadError.setVisibility(android.view.View.VISIBLE);
  }

  @Override
  protected void beginFlow(android.view.View view) {
    setupWebContent();
    getPresenter().getRegisterStaticPages();


  }

  private void loadContent() {
    llLoadError.setVisibility(android.view.View.GONE);
    progressLoading.setVisibility(android.view.View.VISIBLE);
    webContent.loadUrl(linkURLPolicy);
  }

  @Override
  public void onGetRegisterStaticSuccess(String linkPolcyPage) {

    // An empty string arrives when the presenter finds no policy page; it is stored and loaded as
    // given.
    linkURLPolicy = linkPolcyPage;
    loadContent();
  }

  @Override
  public void onGetError() {
    isGetLinkError = true;
    showErrorLoad();
  }
}
