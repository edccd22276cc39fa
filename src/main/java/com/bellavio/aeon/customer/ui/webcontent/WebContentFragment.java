/*
 * Shows web content in a fragment made by newInstance, which stores the link and title on a new
 * instance. Two hooks of the base web fragment are overridden: setupViewsWeb records an analytics
 * screen view, and beginFlowWeb loads the content with the view's context. Stopping the view sets
 * the status bar content to white.
 */
package com.bellavio.aeon.customer.ui.webcontent;

import android.view.View;

import com.bellavio.aeon.customer.firebase.analytics.AnalyticsHelper;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

//LIST: ngayhoithanhvien
public class WebContentFragment extends BaseWebFragment<WebContentContract.Presenter> implements WebContentContract.View {
    //region ============= Overriding methods =============

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Runs after the base stop handling, so the white status bar content is the last setting
        // applied.
        setStatusBarContentWhite();
    }

    //endregion
    //region ============= Initialize =============

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
    }

    @Override
    protected Class<WebContentContract.Presenter> providePresenter() {
        return WebContentContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        AnalyticsHelper.trackScreen(myActivity(), "ngayhoithanhvien");
    }

    @Override
    protected void beginFlowWeb(View view) {
        loadContent(view.getContext());
    }
    //endregion
    //region ============= Initialian =============

    public static WebContentFragment newInstance(String link, String title) {
        return new WebContentFragment().setData(link, title);
    }

    /**
     * Returns this so newInstance can create and configure the fragment in one expression.
     */
    private WebContentFragment setData(String link, String title) {
        setLink(link);
        setTitle(title);
        return this;
    }

    //endregion
}
