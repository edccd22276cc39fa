/*
 * Shows one service item in a web screen. setService copies the item's value as the link, its data
 * as the web content and its name as the title into the web base, and beginFlowWeb then loads that
 * content without opening the browser or resizing. The item is written to and read back from the
 * saved-state bundle, and navigation inside the page replaces the link and reloads it.
 */
package com.bellavio.aeon.customer.ui.other.service.details;

import android.os.Bundle;
import android.view.View;

import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseWebFragment;

/**
 * The Fragment
 *
 */
public class DetailServiceFragment extends BaseWebFragment<DetailServiceContract.Presenter> implements DetailServiceContract.View {

    /**
     * Key under which the selected item is stored in the saved-state bundle.
     */
    private final String DETAIL_SERVICE = "DETAIL_SERVICE";
    private StaticPageResponse selectedService;

    /***********************************************************************************************
     ** setup
     ***********************************************************************************************/

    public static DetailServiceFragment newInstance(StaticPageResponse selectedService) {
        // Use this or setService before the fragment starts, because beginFlowWeb loads whatever
        // link and data setService stored.
        return new DetailServiceFragment().setService(selectedService);
    }

    @Override
    protected Class<DetailServiceContract.Presenter> providePresenter() {
        return DetailServiceContract.Presenter.class;
    }

    public DetailServiceFragment setService(StaticPageResponse selectedService) {
        this.selectedService = selectedService;
        // The value is the link that is loaded; CustomerServiceAdapter shows an arrow only for
        // items where it is non-empty.
        this.setLink(selectedService.getValue());
        this.setWebData(selectedService.getData());
        this.setTitle(selectedService.getName());
        return this;
    }

    /***********************************************************************************************
     ** override
     ***********************************************************************************************/

    @Override
    protected void beginFlowWeb(View view) {
        setNeedToOpenBrowser(false);
        setNeedToResize(false);
        loadContent(requireContext());
    }

    @Override
    protected void setupViewsWeb(View view) {

    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(DETAIL_SERVICE, selectedService);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedData) {
        super.onLoadSaveData(savedData);
        // An item already set through setService is kept; the bundle only fills the field when it
        // is still null.
        if (selectedService == null)
            selectedService = savedData.getParcelable(DETAIL_SERVICE);
    }

    @Override
    protected void onNavigateTo(String url) {
        super.onNavigateTo(url);
        // The link is replaced before loadContent so the reload uses the new url.
        this.setLink(url);
        loadContent(requireActivity());
    }
}
