/*
 * Provides an abstract fragment that shows pages in the plain WebView bound from the layout under
 * id wed, hiding viewContent instead of building a MyWebView inside it. The subclass hooks
 * setupViewsWeb and beginFlowWeb run from setupViews and beginFlow. loadWeb starts loading link,
 * installs a client that passes string-form link overrides to onNavigateTo, and hides the spinner
 * when the page finishes or after two seconds, whichever comes first. link, data and title are
 * saved to and restored from a Bundle under the keys LINK, DATA and TITLE.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.utils.views.KeyboardWebViewUtil;

import java.util.ArrayList;

abstract public class BaseWebLoyatemFragment<P extends BasePresenter> extends BaseFragment<P> {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    KeyboardWebViewUtil keyboardWebViewUtil;
    public String link;
    private String title;

    MyWebView webContent;

    private String data;

    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    @BindView(R.id.viewContent)
    RelativeLayout viewContent;

    @BindView(R.id.viewContainer)
    ViewGroup viewContainer;

    @BindView(R.id.layoutTryAgain)
    View layoutTryAgain;

    @BindView(R.id.toolbarHeader)
    View toolbarHeader;

    @BindView(R.id.buttonRetry)
    View buttonRetry;
    @BindView(R.id.viewHeader)
    ConstraintLayout viewHeader;

    @BindView(R.id.tvTitleBanner)
    AeonTextView tvTitleBanner;
    @BindView(R.id.tvDate)
    AeonTextView tvDate;

    @BindView(R.id.wed)
    WebView webView;
    @Override
    protected int provideLayout() {
        return R.layout.fragment_web_content;
    }

    @Override
    protected void setupViews(View view) {
        // Any exception from setup or from setupViewsWeb is caught and logged.
        try
        {
            // The header is shown only when a title was set before the views were built.
            if (title != null) headerHelper.enableHeader(title == null ? "" : title);
            // The layout's own web view takes the place of viewContent as the visible content
            // area.
            viewContent.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            setupViewsWeb(view);
        } catch (Exception exception)
        {
            logError(exception);
        }

    }



    @Override
    protected void setupNavigationTitle() {
    }

    abstract protected void setupViewsWeb(View view);


    @Override
    protected void beginFlow(View view) {
        // Exceptions from beginFlowWeb are logged in the same way.
        try
        {
            beginFlowWeb(view);

        } catch (Exception exception)
        {
            logError(exception);
        }



    }
    /**
     * Each call shows the spinner, reapplies JavaScript, DOM storage and image settings, starts
     * the load and installs a fresh client.
     */
    public void loadWeb(){
        progressLoading.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.loadUrl(link);

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Returns true so the WebView never follows the link itself; the subclass decides in
            // onNavigateTo, and any exception it throws is logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                try
                {
                    onNavigateTo(url);

                } catch (Exception exception)
                {
                    logError(exception);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
                // Hides the spinner as soon as the page reports finished.
                progressLoading.setVisibility(View.GONE);
            }
        });
        // Clears any retry layout still showing.
        layoutTryAgain.setVisibility(View.GONE);
        // Fallback: whatever the load state, the spinner is hidden two seconds after loadWeb; the
        // Handler runs on the calling thread's looper.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                progressLoading.setVisibility(View.GONE);
            }
        }, 2000);
    }

    abstract protected void beginFlowWeb(View view);


    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        if (link != null) {
            bundle.putString("LINK", link);
        }
        if (data != null) {
            bundle.putString("DATA", data);
        }
        if (title != null) {
            bundle.putString("TITLE", title);
        }
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle data) {
        super.onLoadSaveData(data);
        link = data.getString("LINK");
        this.data = data.getString("DATA");
        this.title = data.getString("TITLE");
    }

    /**
     * Adds every link, duplicates included, to links without loading it.
     */
    protected void setLink(String link) {
        this.link = link;
        links.add(link);
    }


    protected void setWebData(String data) {
        this.data = data;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    /**
     * Collects each link passed to setLink; nothing here reads or clears it.
     */
    public ArrayList<String> links = new ArrayList<>();

    public void urlsClick(){
        Toast.makeText(requireActivity(), "Url Click", Toast.LENGTH_LONG).show();
    }

    /**
     * The page loads into webView, not webContent, which stays null unless a subclass sets it;
     * until then these settings do nothing (webView's client hands every link to onNavigateTo).
     */
    public void setNeedToResize(Boolean resize) {
        if (webContent != null) webContent.setNeedToResize(resize);
    }

    public void setNeedToOpenBrowser(Boolean openBrowser) {
        if (webContent != null) webContent.setNeedToOpenBrowser(openBrowser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public void closeHeader(){
        toolbarHeader.setVisibility(View.GONE);
    }

    /**
     * Called by the client for each intercepted link; empty by default, so links do nothing unless
     * a subclass acts.
     */
    protected void onNavigateTo(String url){

    }


    /**
     * Opens url in another app via ACTION_VIEW; startActivity throws ActivityNotFoundException
     * when no app handles it.
     */
    public void openWebBrowser(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
}
