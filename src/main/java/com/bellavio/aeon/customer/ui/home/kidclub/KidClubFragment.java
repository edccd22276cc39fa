/*
 * Shows the kid club page in a web view. On start it asks the presenter for the page link, loads
 * that link when one arrives, and shows the load-error state when the request fails. A flag
 * records that the failure happened while fetching the link, so a retry fetches it again instead
 * of reloading.
 */
package com.bellavio.aeon.customer.ui.home.kidclub;

import android.text.TextUtils;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class KidClubFragment extends BaseWebFragment<KidClubContract.Presenter> implements KidClubContract.View {

    /**
     * Only onGetError sets this, and the retry clears it. It decides whether onRetryCLick fetches
     * the link again or falls back to the base reload.
     */
    private boolean isGetLinkError = false;

    public static KidClubFragment newInstance() {
        return new KidClubFragment();
    }

    @Override
    protected Class<KidClubContract.Presenter> providePresenter() {
        return KidClubContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View view) {
        headerHelper.enableHeader(getString(R.string.header_kid_club));
    }

    @Override
    protected void beginFlowWeb(View view) {
        getPresenter().getKidClubStaticPage();
    }

    @Override
    public void onGetKidClubSuccess(String linkKidClub) {
        // The presenter sends an empty link when there is no kid club entry. In that case nothing
        // is loaded and the view stays as it is.
        if (!TextUtils.isEmpty(linkKidClub)) {
            setLink(linkKidClub);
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
            getPresenter().getKidClubStaticPage();
        } else {
            super.onRetryCLick();
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }
}
