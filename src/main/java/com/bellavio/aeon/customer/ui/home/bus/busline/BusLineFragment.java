/*
 * Lists the bus lines for one station, and opens a trip's route details or a caution page when the
 * user taps an entry. The station id goes to the presenter on first display, on pull-to-refresh,
 * on the adapter's retry and on refreshFragment. The presenter's success or error callback then
 * stops the loading indicators and either fills the adapter or switches its loading row off. The
 * pull-to-refresh helper is built on each view start and released on each stop. id and name come
 * from newInstance, and are read from the saved bundle only while they are still null.
 */
package com.bellavio.aeon.customer.ui.home.bus.busline;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusLineAdapter;
import com.bellavio.aeon.customer.ui.home.bus.details.BusRouterDetailsFragment;
import com.bellavio.aeon.customer.ui.other.service.details.DetailServiceFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;

import java.util.ArrayList;

public class BusLineFragment extends BaseFragment<BusLineContract.Presenter>
        implements BusLineContract.View{

    @BindView(R.id.recyclerBusLine)LoadMoreRecyclerView recyclerBusLine;

    private String name;
    /**
     * Sent to the presenter as the station uuid on every load.
     */
    private String id;
    private BusLineAdapter buslineAdapter;

    public static BusLineFragment newInstance(String name, String id) {
        return new BusLineFragment().setData(name, id);
    }

    public BusLineFragment setData(String name, String id) {
        this.name = name;
        this.id = id;
        return this;
    }

    @Override
    protected Class<BusLineContract.Presenter> providePresenter() {
        return BusLineContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
       headerHelper.enableHeader(name);
    }

    @Override
    protected void setupViews(View view) {
       init();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    /**
     * Resets the list before reloading. Load-more is reset, the recycler and the adapter show
     * loading, and old rows are cleared so that earlier lines are not shown while the request
     * runs.
     */
    private void doRefresh(){
        recyclerBusLine.refreshLoadMore();
        recyclerBusLine.loadingOn();
        buslineAdapter.clearData();
        buslineAdapter.loadingOn(0);
        getPresenter().refresh(id);
    }

    private void init(){
        buslineAdapter = new BusLineAdapter();
        buslineAdapter.setmContext(getContext());
        buslineAdapter.setItemListener(new BusLineAdapter.ItemListener() {
            @Override
            public void onItemClicked(BusTripResponse busTripResponse) {
                // Marks the trip as direction 1 before opening the details screen, where 1 shows
                // the start stop first and the end stop second.
                busTripResponse.setCurrentType(1);
                goToScreen(BusRouterDetailsFragment.newInstance(name, busTripResponse));
            }

            @Override
            public void onCautionClicked(StaticPageResponse response) {
                goToScreen(DetailServiceFragment.newInstance(response));
            }

            @Override
            public void onRetryClick() {
                doRefresh();
            }
        });
        recyclerBusLine.setAdapter(buslineAdapter);
    }

    @Override
    protected void beginFlow(View view) {
        // The first load shows the recycler's loading state and turns load-more off; later reloads
        // go through doRefresh instead.
        recyclerBusLine.loadingOn();
        recyclerBusLine.disableLoadMore();
        getPresenter().getBusLineByStore(id);
    }

    private Refresher refresher = new AppRefresher();

    private void setupRefresh() {
        // Looks up the refresh layout inside the fragment's root view, so the view must already
        // exist; calling this from onViewStart ensures that.
        refresher.setup(getView(), 2131363291, false);
        refresher.onBeginRefresh(() -> {
            // Any exception thrown by doRefresh is caught and dropped here, so it does not leave
            // the refresh listener.
            try{
                doRefresh();
            } catch (Exception ex){

            }
        });
    }


    @Override
    public void onGetBusLineByStoreError(String message) {
        // The message is not shown. Loading stops and the adapter gets loadingOff(true); the
        // adapter's retry callback leads back to doRefresh.
        hideLoading();
        recyclerBusLine.loadingOff();
        buslineAdapter.loadingOff(true);
    }

    @Override
    public void onGetBusLineByStoreSuccess(BuslineResponse buslineResponse) {
        hideLoading();
        recyclerBusLine.loadingOff();
        // A null response stops loading but leaves the adapter's current rows as they are.
        if(buslineResponse == null){
            return;
        }
        setupDataForBusLineView(buslineResponse);
    }

    private void setupDataForBusLineView(BuslineResponse buslineResponse){
        // getParam() is called without a null check, so the response's list must be non-null; an
        // empty list is replaced with a new empty list.
        if(buslineResponse == null || buslineResponse.getParam().isEmpty()){
            buslineAdapter.setData(new ArrayList<>());
        }else{
            buslineAdapter.setData(buslineResponse.getParam());
        }
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_line;
    }

    /**
     * Saves id and name so that onLoadSaveData can restore them when the fragment is recreated
     * without setData.
     */
    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_BUS_LINE_ROUTE_ID, id);
        bundle.putString(BUNDLE_BUS_LINE_ROUTE_NAME, name);
        return bundle;
    }

    private final String BUNDLE_BUS_LINE_ROUTE_ID = "BUNDLE_BUS_LINE_ROUTE_ID";
    private final String BUNDLE_BUS_LINE_ROUTE_NAME = "BUNDLE_BUS_LINE_ROUTE_NAME";

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        if(this.id == null){
            this.id = bundle.getString(BUNDLE_BUS_LINE_ROUTE_ID);
        }
        if(this.name == null){
            this.name = bundle.getString(BUNDLE_BUS_LINE_ROUTE_NAME);
        }
    }


    @Override
    public void refreshFragment() {
        super.refreshFragment();
        // Sets the header title again, then reloads the list the same way pull-to-refresh does.
        headerHelper.enableHeader(name);
        doRefresh();
    }
}
