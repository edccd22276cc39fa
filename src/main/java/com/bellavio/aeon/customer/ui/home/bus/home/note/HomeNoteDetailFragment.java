/*
 * Displays a notice's HTML in a web view under the bus notice header. The HTML is handed in
 * through newInstance and prefixed with CSS that stretches images and iframes to full width. It is
 * loaded when the web flow begins, and links open in an external browser. The raw HTML, without
 * the CSS, is saved to and restored from the instance-state bundle under the key DATA.
 */
package com.bellavio.aeon.customer.ui.home.bus.home.note;

import android.os.Bundle;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.MyWebView;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

public class HomeNoteDetailFragment extends BaseWebFragment<HomeNoteDetailContract.Presenter> implements HomeNoteDetailContract.View {

    private String mHtmlData = "";

    public static HomeNoteDetailFragment newInstance(String data) {
        return new HomeNoteDetailFragment().setData(data);
    }

    private HomeNoteDetailFragment setData(String data) {
        mHtmlData = data;
        return this;
    }

    @Override
    protected Class<HomeNoteDetailContract.Presenter> providePresenter() {
        return HomeNoteDetailContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        headerHelper.enableHeader(getString(R.string.bus_home_notice));
    }

    @Override
    protected void moreSetting(MyWebView webContent) {
        WebUtils.enableZoomForWeb(webContent);
    }

    @Override
    protected void beginFlowWeb(View view) {
        setWebData(getWebData(mHtmlData));
        loadContent(myActivity().getContext());
    }

    @Override
    protected void onNavigateTo(String url) {
        openWebBrowser(url);
    }

    /**
     * Empty input yields null instead of a styled empty page, while any non-empty input, even bare
     * text, gets both style blocks prepended; a null input throws from isEmpty.
     */
    private String getWebData(String data) {
        if (data.isEmpty()) {
            return null;
        } else {
            return "<style>img{width:100% !important;height:auto !important}</style>" +
                    "<style>iframe{width:100% !important;position:relative;}</style>" + data;
        }
    }

    @Override
    protected Bundle setSaveData() {
        Bundle instanceStateData = new Bundle();
        // Only the unstyled HTML is stored, so getWebData adds the CSS again after a restore.
        instanceStateData.putString("DATA", mHtmlData);
        return instanceStateData;
    }

    @Override
    protected void onLoadSaveData(Bundle instanceStateData) {
        super.onLoadSaveData(instanceStateData);
        mHtmlData = instanceStateData.getString("DATA");
    }
}
