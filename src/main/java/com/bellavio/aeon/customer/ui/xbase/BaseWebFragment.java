/*
 * Provides an abstract fragment that shows web content in a MyWebView it builds at runtime inside
 * viewContent, with a progress spinner and a retry layout for failed loads. setupViews wires the
 * retry button, runs the subclass's setupViewsWeb and creates the keyboard helper. beginFlow then
 * builds the web view, runs beginFlowWeb and enables that helper, so webContent stays null until
 * beginFlow. loadContent loads link first, else the HTML in data, else a blank page, and the three
 * strings survive save and restore in a Bundle.
 */
package com.bellavio.aeon.customer.ui.xbase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.TopBannerResponseItem;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.views.ImageUtils;
import com.bellavio.aeon.customer.utils.views.KeyboardWebViewUtil;

import java.util.ArrayList;

abstract public class BaseWebFragment<P extends BasePresenter> extends BaseFragment<P> {
    @BindView(R.id.btnMyGift)
    Button buttonDone;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    /**
     * Created in setupViews, enabled by beginFlow and onResume and disabled by onPause, so it must
     * exist before the first onResume.
     */
    KeyboardWebViewUtil keyboardWebViewUtil;
    public String link;
    private String title;

    /**
     * Not bound from the layout: setupWebContent replaces it with a new view each time it runs,
     * and it is null before beginFlow.
     */
    MyWebView webContent;

    /**
     * Inline HTML, used only when link is null; while it is set, onError skips the retry layout.
     */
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
    @Override
    protected int provideLayout() {
        return R.layout.fragment_web_content;
    }

    @Override
    protected void setupViews(View view) {
        if (title != null) headerHelper.enableHeader(title == null ? "" : title);
        viewContent.setVisibility(View.VISIBLE);
        buttonRetry.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                onRetryCLick();
            }
        });
        setupViewsWeb(view);

        // Created after setupViewsWeb and attached to viewContent, so it exists by the time
        // beginFlow enables it.
        keyboardWebViewUtil = new KeyboardWebViewUtil(getActivity(), viewContent);
    }

    protected void onRetryCLick() {
        progressLoading.setVisibility(View.VISIBLE);
        loadContent(myActivity().getContext());
    }

    private void setupWebContent() {
        // Detaches the listener from any previous web view, so that view can no longer hide the
        // spinner or show the error layout.
        if(webContent != null){
            webContent.setWebLoadListener(null);
        }

        webContent = new MyWebView(viewContent.getContext());
        // The subclass hook runs before layout params and the listener are set, and before the
        // view is attached.
        moreSetting(webContent);
        webContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        webContent.setWebLoadListener(new MyWebView.WebLoadListener() {
            @Override
            public void onStarted(String url) {
                webContent.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish(String url) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onClickUrl(String url) {
                onNavigateTo(url);
            }

            @Override
            public void onError() {
                // Errors are ignored whenever inline HTML is held, even if link was the source
                // being loaded.
                if(data != null){
                    return;
                }
                showErrorLoad();
            }
        });

        viewContent.removeAllViews();
        viewContent.addView(webContent);
    }

    protected void moreSetting(MyWebView webContent){

    }
    /**
     * Loads a blank page to drop the failed content, then animates the web view out and the retry
     * layout in; INVISIBLE keeps the web view's space.
     */
    protected void showErrorLoad() {
        progressLoading.setVisibility(View.GONE);
        webContent.loadUrl("about:blank");
        TransitionManager.beginDelayedTransition(viewContainer);
        webContent.setVisibility(View.INVISIBLE);
        layoutTryAgain.setVisibility(View.VISIBLE);
    }

    protected void onNavigateTo(String url) {
    }

    @Override
    protected void setupNavigationTitle() {
    }

    abstract protected void setupViewsWeb(View view);


    /**
     * The web view is built before beginFlowWeb, so the subclass may call loadContent from there.
     */
    @Override
    protected void beginFlow(View view) {
        setupWebContent();
        beginFlowWeb(view);
        keyboardWebViewUtil.enable();
    }

    /**
     * Hides the retry layout and shows the spinner; only if webContent exists does it turn on
     * JavaScript, DOM storage and images, expose a WebAppInterface to scripts as Android, and pick
     * a source. With link null and data holding an HTML snippet, the snippet goes to
     * loadDataFromHtml; with both null, about:blank loads.
     */
    protected void loadContent(Context context) {
        TransitionManager.beginDelayedTransition(viewContainer);
        layoutTryAgain.setVisibility(View.GONE);
        progressLoading.setVisibility(View.VISIBLE);
        if(webContent != null){
            webContent.getSettings().setJavaScriptEnabled(true);
            webContent.getSettings().setDomStorageEnabled(true);
            webContent.getSettings().setLoadsImagesAutomatically(true);
            webContent.addJavascriptInterface(new WebAppInterface(context), "Android");
            webContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            if (link != null) {
                logDebug("URL = " + link);
                webContent.loadUrl(link);
            } else if (data != null
            ) {
                webContent.loadDataFromHtml(data);
            } else {
                webContent.loadUrl("about:blank");
            }
        }
    }

    abstract protected void beginFlowWeb(View view);

    protected void hideLoadingWed() {
        progressLoading.setVisibility(View.GONE);
    }

    /**
     * Puts only non-null values; absent keys read back as null in onLoadSaveData, so nulls survive
     * the round trip.
     */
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
     * Records every link in links, duplicates included, and starts no load.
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

    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Show a toast from the web page
         */
        @JavascriptInterface
        public void onClickItem(String pro_cat_id) {
            AppLogger.error(pro_cat_id);
            Toast.makeText(mContext, pro_cat_id, Toast.LENGTH_SHORT).show();
        }

    }
    public ArrayList<String> links = new ArrayList<>();

    public void urlsClick(){
        Toast.makeText(requireActivity(), "Url Click", Toast.LENGTH_LONG).show();
    }

    /**
     * Forwards to the current webContent, so beginFlow must have run first.
     */
    public void setNeedToResize(Boolean resize) {
        webContent.setNeedToResize(resize);
    }

    public void setNeedToOpenBrowser(Boolean openBrowser) {
        webContent.setNeedToOpenBrowser(openBrowser);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardWebViewUtil.enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardWebViewUtil.disable();
    }

    /**
     * Shows viewHeader with the item's title, date and banner image and lays viewContent out below
     * it; the BELOW rule acts only inside a RelativeLayout parent. The back arrow calls moveBack.
     */
    public void setUpHeader(TopBannerResponseItem item) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, viewHeader.getId());
        viewContent.setLayoutParams(params);
        viewHeader.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(view -> {
            this.moveBack();
        });
        tvTitleBanner.setText(item.getTitle());
        tvDate.setText(item.getDate_format());
        ImageUtils.loadImage(ivBanner, item.getImage());
    }
    public void closeHeader(){
        toolbarHeader.setVisibility(View.GONE);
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
