/*
 * Shows the ownership guide in a web view. On start it asks the presenter for static pages and
 * loads the returned link if it is non-empty; on failure it shows the error screen. A retry after
 * a link failure fetches the pages again, while any other retry falls back to the base web reload.
 */
package com.bellavio.aeon.customer.ui.other.guide;

import android.text.TextUtils;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class GuideFragment extends BaseWebFragment<GuideContract.Presenter> implements GuideContract.View {

    /**
     * Set only when fetching the link failed, so a retry fetches the link again instead of
     * reloading a page that was never set.
     */
    private boolean isGetLinkError = false;

    public GuideFragment() {}

    public static GuideFragment newInstance() {
        GuideFragment fragment = new GuideFragment();
        return fragment;
    }

    @Override
    protected Class<GuideContract.Presenter> providePresenter() {
        return GuideContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(android.view.View rootView) {
        headerHelper.enableHeader(getString(R.string.other_title_ownership));
    }

    @Override
    protected void beginFlowWeb(android.view.View rootView) {
        getPresenter().getGuideStaticPages();
    }

    @Override
    public void onGetGuideSuccess(String linkUrl) {
        if (!TextUtils.isEmpty(linkUrl)) {
            setLink(linkUrl);
            loadContent(getContext());
        }
    }

    @Override
    public void onGetError() {
        isGetLinkError = true;
        showErrorLoad();
    }

    @Override
    protected void onRetryCLick() {
        if (isGetLinkError) {
            isGetLinkError = false;
            getPresenter().getGuideStaticPages();
        } else {
            super.onRetryCLick();
        }
    }
}
