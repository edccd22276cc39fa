/*
 * Shows the stops of one bus line in a list and overlays an icon at the stop where each running
 * bus currently is. Every load requests the schedule first. Only a non-null schedule response
 * fills the list and then starts the running-bus request, so the icons are placed against a list
 * that has just been filled. A listener from the parent can stop that chain by reporting the line
 * as changed, and it also receives the alarm value. The trip and type must be set before the view
 * starts, because every request reads them.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.routing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScheduleResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.ui.home.bus.adapter.BusRouteAdapter;
import com.bellavio.aeon.customer.ui.home.bus.scanner.detail.BusScannerDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.waypoint.BusPointFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.BusIconInLine;

import java.util.ArrayList;
import java.util.List;

public class BusRoutingFragment extends BaseFragment<BusRoutingContract.Presenter>
        implements BusRoutingContract.View {

    /**
     * Optional. When it is null, a schedule result skips the line-change and alarm checks and goes
     * straight to the list.
     */
    private BusRoutingFragment.BusRoutingListener callback;

    /**
     * Supplies the line code for every request and every stop tap, so it must be set before
     * beginFlow, a refresh or a retry runs.
     */
    private BusTripResponse item;
    private int currentType;
    private static BusRoutingFragment mBusRoutingFragment;

    /**
     * Chains setData on a fresh instance so the trip and type are in place before the fragment is
     * shown.
     */
    public static BusRoutingFragment newInstance(BusTripResponse item, int currentType) {
        return new BusRoutingFragment().setData(item, currentType);
    }

    public BusRoutingFragment setData(BusTripResponse item, int currentType) {
        this.item = item;
        this.currentType = currentType;
        return this;
    }

    public BusRoutingFragment setCallback(BusRoutingFragment.BusRoutingListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected Class<BusRoutingContract.Presenter> providePresenter() {
        return BusRoutingContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_routing;
    }

    @Override
    protected void setupNavigationTitle() {
    }

    @Override
    protected void setupViews(View view) {
        busRouteAdapter = new BusRouteAdapter();
        busRouteAdapter.setmContext(getContext());
        busRouteAdapter.setItemListener(new BusRouteAdapter.ItemListener() {
            @Override
            public void onRetryClick() {
                getPresenter().getBusSchedule(item.getBusLineCode(), currentType);
            }

            @Override
            public void onItemClicked(BusPointResponse selectedItem) {
                // Opens the tapped stop's detail with that stop's location code and this line's
                // code.
                goToScreen(BusPointFragment.newInstance(selectedItem.getBusLocationCode(),item.getBusLineCode()));
            }
        });
        recyclerBusRouter.setAdapter(busRouteAdapter);
    }

    @Override
    protected void beginFlow(View view) {
        recyclerBusRouter.loadingOn();
        // Paging is switched off before the single schedule request, since the whole stop list
        // comes back in one response.
        recyclerBusRouter.disableLoadMore();
        getPresenter().getBusSchedule(item.getBusLineCode(), currentType);
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        isAdded();
        isVisible();
        recyclerBusRouter.loadingOn();
        recyclerBusRouter.disableLoadMore();
        getPresenter().getBusSchedule(item.getBusLineCode(), currentType);
    }

    @Override
    public void onGetBusScheduleSuccess(BusScheduleResponse response) {
        hideLoading();
        recyclerBusRouter.loadingOff();
        if (response != null) {
            if (callback != null){
                // When the listener treats the error code as a line change, the response is
                // dropped. The list is not filled and running buses are not requested.
                if (callback.checkBusLineChanged(response.getErrorCode())) {
                    return;
                }
                callback.checkAlarmBell(response.getAlarm());
            }
            // The list must be filled before the running-bus request, because icons are placed
            // using the adapter's data and the list's item views.
            setupDataForBusRouteView(response);
            getPresenter().getBusRunning(item.getBusLineCode(), currentType);
        }
    }

    @Override
    public void onGetBusScheduleError(String message) {
        hideLoading();
        recyclerBusRouter.loadingOff();
        busRouteAdapter.loadingOff(true);
    }

    private void setupDataForBusRouteView(BusScheduleResponse response) {
        if (response != null && !response.getBusPointResponse().isEmpty()) {
            busRouteAdapter.setData(response.getBusPointResponse());
        } else {
            // A response with no stops gives an empty list rather than keeping the previous one.
            busRouteAdapter.setData(new ArrayList<>());
        }
    }

    @BindView(R.id.recyclerBusRouter)
    public LoadMoreRecyclerView recyclerBusRouter;

    @BindView(R.id.busIconContent)
    public RelativeLayout busIconContent;

    private BusRouteAdapter busRouteAdapter;

    /**
     * Unlike refreshFragment, this also clears the adapter and shows its loading row at position 0
     * before asking for the schedule again.
     */
    public void doRefresh() {
        recyclerBusRouter.loadingOn();
        busRouteAdapter.clearData();
        busRouteAdapter.loadingOn(0);
        getPresenter().getBusSchedule(item.getBusLineCode(), currentType);
    }

    @Override
    public void onGetBusRunningSuccess(List<BusRunningResponse> response) {
        if (response != null) {
            // Old icons are removed first, so each response replaces the overlay instead of adding
            // to it.
            busIconContent.removeAllViews();
            for (BusRunningResponse bus : response) {
                String busLocationCode = bus.getCurrentLocationPark().getBusLocationCode();
                View itemViewByCode = BusIconInLine.findViewByCode(busLocationCode, busRouteAdapter, recyclerBusRouter);
                // A bus whose current stop has no item view in the list gets no icon.
                if (itemViewByCode != null) {
                    final View busIcon = BusIconInLine.createBusIconByItemView(getContext(), bus.getBusNumber());
                    busIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onDelayedClick(View v) {
                            goToScreen(BusScannerDetailFragment.newInstance(bus.getBusNumber(),
                                    false));
                        }
                    });
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The top margin comes from getMarginTopOfBus. It is given the stop's index in
                    // the adapter data, that stop's row view, the current time, and the times at
                    // the current and next stops.
                    params.topMargin = BusIconInLine.getMarginTopOfBus(getContext(),
                            BusIconInLine.getPositionItemByCode(busLocationCode, busRouteAdapter.getData()),
                            itemViewByCode, bus.getTimeNow(), bus.getCurrentLocationPark().getTime(), bus.getNextLocationPark().getTime());
                    busIconContent.addView(busIcon, params);
                }
            }
        }
    }

    @Override
    public void onGetBusRunningError(String message, int code) {

    }

    /**
     * Changes only the type used by later requests; it does not trigger a reload.
     */
    public void setCurrentType(int currentType){
        this.currentType = currentType;
    }

    /**
     * If checkBusLineChanged returns true, handling of the schedule response ends. checkAlarmBell
     * receives the alarm value only when checkBusLineChanged returned false.
     */
    public interface BusRoutingListener {
        void checkAlarmBell(int alarmTime);
        boolean checkBusLineChanged(int errCode);
    }
}
