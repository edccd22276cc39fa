/*
 * Shows the find-bus static page in a web view. beginFlowWeb asks the presenter for the page URL.
 * In normal mode the fragment then loads that URL with the given id as a referenceId parameter. In
 * beacon mode it first asks the presenter to turn the beacon id into a bus id, then loads the URL.
 * A failure to get the URL or the id sets isGetLinkError, so retry restarts from the URL fetch
 * instead of only reloading the page. The id, beacon mode and raw URL are kept across state saves.
 */
package com.bellavio.aeon.customer.ui.home.findbus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

public class FindBusFragment extends BaseWebFragment<FindBusContract.Presenter> implements FindBusContract.View {
    private boolean isGetLinkError = false;

    public static FindBusFragment newInstance(String id, boolean isBeacon) {
        return new FindBusFragment()
                .setId(id)
                .setIsBeacon(isBeacon);
    }

    private FindBusFragment setIsBeacon(boolean isBeacon) {
        this.isBeacon = isBeacon;
        return this;
    }

    private FindBusFragment setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    protected Class<FindBusContract.Presenter> providePresenter() {
        return FindBusContract.Presenter.class;
    }

    @Override
    protected void setupViewsWeb(View rootView) {
        headerHelper.enableHeader(getString(R.string.home_title_bustoaeon));
    }

    @Override
    protected void beginFlowWeb(View rootView) {
        getPresenter().getFindBusStaticPage();
    }

    @Override
    public void onGetFindBusSuccess(String url) {
        // An empty URL means no find-bus entry was found, and it is treated as a load error.
        if (!TextUtils.isEmpty(url)) {
            rawLink = url;
            if (isBeacon)
                getPresenter().getIdByBeacon(id);
            else
                loadLink();
        } else {
            isGetLinkError = true;
            showErrorLoad();
        }
    }

    private void loadLink() {
        // The id is appended with "&", so rawLink must already contain a query string. For
        // example, "...?a=1" with id 7 becomes "...?a=1&referenceId=7". A null id loads rawLink
        // unchanged.
        setLink(rawLink + (id == null ? "" : ("&referenceId=" + id)));
        loadContent(getContext());
    }

    @Override
    public void onGetError() {
        isGetLinkError = true;
        showErrorLoad();
    }

    @Override
    public void onGetIdByBeaconSuccess(String id) {
        if (id == null) {
            onGetIdByBeaconError();
            return;
        }
        // Leaving beacon mode means a later retry or restored state loads with the resolved id
        // instead of resolving the beacon again.
        isBeacon = false;
        this.id = id;
        loadLink();
    }

    @Override
    public void onGetIdByBeaconError() {
        isGetLinkError = true;
        showErrorLoad();
    }

    @Override
    protected void onRetryCLick() {
        // Only a failed URL or id lookup restarts the whole chain. Any other failure is retried by
        // the base class.
        if (isGetLinkError) {
            isGetLinkError = false;
            getPresenter().getFindBusStaticPage();
        } else {
            super.onRetryCLick();
        }
    }

    private String id;
    private boolean isBeacon;
    private String rawLink;

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        if (id != null)
            bundle.putString("ID", id);
        bundle.putBoolean("BEACON", isBeacon);
        if (rawLink != null)
            bundle.putString("RAW_LINK", rawLink);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        if (savedInstanceState == null) return;
        id = savedInstanceState.getString("ID");
        isBeacon = savedInstanceState.getBoolean("BEACON");
        rawLink = savedInstanceState.getString("RAW_LINK");
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        setStatusBarContentWhite();
    }
}
