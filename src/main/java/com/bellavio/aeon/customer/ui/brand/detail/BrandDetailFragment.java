/*
 * Shows one brand's detail. newInstance keeps only the brand's reference id, and beginFlow asks
 * the presenter to load the full brand by that id. The presenter then calls
 * onGetBrandDetailSuccess, which fills the banner, icon, name and an HTML description rendered in
 * a web view. The web view gets script settings and a script bridge that only logs.
 */
package com.bellavio.aeon.customer.ui.brand.detail;

import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class BrandDetailFragment extends BaseFragment<BrandDetailContract.Presenter> implements BrandDetailContract.View {

    @BindView(R.id.imv_brand)
    AppCompatImageView imvBrand;
    @BindView(R.id.web_brand_infor)
    MyWebView webBrandInfo;
    @BindView(R.id.txt_brand_name)
    TextView txtBrandName;
    @BindView(R.id.brand_icon)
    AppCompatImageView imvBrandIcon;

    private String ref_id;

    /**
     * The brand must be non-null, since setData reads its reference id at once.
     */
    public static BrandDetailFragment newInstance(Brand brand) {
        return new BrandDetailFragment()
                .setData(brand);
    }

    private BrandDetailFragment setData(Brand brand) {
        this.ref_id = brand.getReferenceid();
        return this;
    }

    @Override
    protected Class<BrandDetailContract.Presenter> providePresenter() {
        return BrandDetailContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        headerHelper
                .enableHeader("", 0);
        initWebView(getContext());
    }

    private void initWebView(Context con) {
        // Skipped when the web view field is null; the description page then gets no script
        // settings or bridge.
        if (webBrandInfo != null) {
            webBrandInfo.getSettings().setJavaScriptEnabled(true);
            webBrandInfo.getSettings().setDomStorageEnabled(true);
            webBrandInfo.getSettings().setLoadsImagesAutomatically(true);
            // Page scripts reach WebAppInterface under the name Android. Of its members, only
            // onClickItem carries @JavascriptInterface and is callable from them.
            webBrandInfo.addJavascriptInterface(new WebAppInterface(con), "Android");
            webBrandInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    protected void beginFlow(View view) {
        // ref_id is whatever setData stored; a fragment built without newInstance passes null
        // here.
        getPresenter().getBrandDetail(ref_id);
    }

    @Override
    public void onGetBrandDetailSuccess(Brand response) {
        ImageUtils.loadImage(imvBrand, response.getImagehorizontal(), 0, 0);
        ImageUtils.loadImage(imvBrandIcon, response.getIcon(), 0, 0);
        txtBrandName.setText(response.getName());
        // The description is HTML text, shown through MyWebView's own loader rather than as plain
        // text.
        webBrandInfo.loadDataFromHtml(response.getDescription());
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_brand_detail;
    }

    @Override
    protected void setupNavigationTitle() {

    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void onClickItem(String args) {
            // The page's argument is only written to the error log; nothing else happens on a
            // click.
            AppLogger.error(args);
        }
    }
}
