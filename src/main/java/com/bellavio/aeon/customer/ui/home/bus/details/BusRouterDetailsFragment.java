/*
 * Shows one bus trip's route with its start and end stops, three shortcut tiles for info, map and
 * notifications, and a tabbed pager, and lets the user swap the travel direction. currentType
 * holds that direction: 1 shows start to end, and any other value shows end to start. It is passed
 * to each child screen that is opened and to the pager adapter whenever it changes. The collapsing
 * app bar switches pull-to-refresh on and off and changes the header card rounding.
 * Pull-to-refresh and the refresh button both redraw the labels and ask the adapter to refresh the
 * selected tab.
 */
package com.bellavio.aeon.customer.ui.home.bus.details;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.bus.AeonBusTabView;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.details.info.BusTripDetailFragment;
import com.bellavio.aeon.customer.ui.home.bus.details.listener.AppBarStateChangeListener;
import com.bellavio.aeon.customer.ui.home.bus.map.BusMapFragment;
import com.bellavio.aeon.customer.ui.home.bus.notification.BusNotificationFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

public class BusRouterDetailsFragment extends BaseFragment<BusRouterDetailsContract.Presenter>
        implements BusRouterDetailsContract.View {

    @BindView(R.id.root_view)LinearLayout rootView;
    @BindView(R.id.textAeonPlace) AeonTextView textAeonPlace;
    @BindView(R.id.textStart) AeonTextView textStart;
    @BindView(R.id.textEnd) AeonTextView textEnd;
    @BindView(R.id.infoView) AeonBusTabView infoView;
    @BindView(R.id.mapView) AeonBusTabView mapView;
    @BindView(R.id.notificationView) AeonBusTabView notificationView;
    @BindView(R.id.refreshFab) FloatingActionButton refreshFab;
    @BindView(R.id.exchangeView) FloatingActionButton exchangeView;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.mainappbar) AppBarLayout appBarLayout;
    @BindView(R.id.maincollapsing)CollapsingToolbarLayout collapsingToolbarLayout;

    private String aeonName;
    private BusTripResponse item;
    private PageBusDetailAdapter adapter;

    private Refresher refresher = new AppRefresher();

    /**
     * Ordinal of the last app bar state seen by the offset listener; it starts as EXPANDED to
     * match a freshly laid-out bar.
     */
    private int prevAppBarState = AppBarStateChangeListener.State.EXPANDED.ordinal();

    /**
     * The default 1 is overwritten by setData with the item's own type, and by onLoadSaveData on
     * restore.
     */
    private int currentType = 1;
    /**
     * Whether an alarm is set for this trip. It is sent to the notification screen and updated by
     * both the pager adapter and that screen's callback.
     */
    private boolean haveNotification = false;
    /**
     * Stays true while the bus-line-changed dialog is open, so repeated error codes do not stack
     * dialogs.
     */
    private boolean isShowErrorPopup = false;
    /**
     * Index of the selected tab; doRefresh refreshes only this page.
     */
    private int currentTabSelected = 0;

    public static BusRouterDetailsFragment newInstance(String aeonName, BusTripResponse busTripResponse) {
        return new BusRouterDetailsFragment().setData(aeonName,
                busTripResponse);
    }

    /**
     * busTripResponse must be non-null, since its current type is read at once; BusLineFragment
     * sets it to 1 before calling.
     */
    public BusRouterDetailsFragment setData(String aeonName, BusTripResponse busTripResponse) {
        this.aeonName = aeonName;
        this.item = busTripResponse;
        this.currentType = busTripResponse.getCurrentType();
        return this;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_router_details;
    }

    @Override
    protected Class<BusRouterDetailsContract.Presenter> providePresenter() {
        return BusRouterDetailsContract.Presenter.class;
    }

    @Override
    protected void beginFlow(View view) {
    }

    @Override
    protected void setupNavigationTitle() {
        // No title text is passed; the place name is shown in textAeonPlace instead.
        headerHelper.enableHeader(null);
    }

    @Override
    protected void setupViews(View view) {
        textAeonPlace.setText(aeonName);

        // With currentType 1, a trip from A to B shows A in textStart and B in textEnd; with 2,
        // the two are swapped.
        if(currentType == 1){
            textStart.setText(item.getStartName());
            textEnd.setText(item.getEndName());
        }else{
            textStart.setText(item.getEndName());
            textEnd.setText(item.getStartName());
        }


        infoView.setDefaultView(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_info), getString(R.string.information_label));
        infoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The info screen gets only the direction and the line code, not the whole trip.
                goToScreen(BusTripDetailFragment.newInstance(currentType, item.getBusLineCode()));
            }
        });

        mapView.setDefaultView(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_map), getString(R.string.map_label));
        mapView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                goToScreen(BusMapFragment.newInstance(currentType, item));
            }
        });

        notificationView.setDefaultView(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_bell), getString(R.string.notification_label));
        notificationView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                // The current alarm flag is passed in so that the notification screen starts in
                // the matching state. updateAlarm then writes the result back into
                // haveNotification and the bell icon.
                goToScreen(BusNotificationFragment.newInstance(aeonName, currentType, item, haveNotification).setCallback(new BusNotificationFragment.BusNotificationCallback() {
                    @Override
                    public void updateAlarm(boolean isAlarm) {
                        AppLogger.error("checkAlarmBell - updateAlarm");
                        haveNotification = isAlarm;

                        if(haveNotification){
                            notificationView.setIcon(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_gold_bell));
                        }else{
                            notificationView.setIcon(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_bell));
                        }
                    }

                    @Override
                    public void refreshData() {
                        // Only logs; this screen does not reload when that callback fires.
                        AppLogger.error("notificationView destroy -> refreshFragment");
                    }
                }));
            }
        });

        // Toggles the direction: 1 becomes 2 with the labels swapped, and any other value becomes
        // 1 with start and end restored. The adapter is then updated so its pages follow the new
        // direction.
        exchangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                if(currentType == 1){
                    currentType = 2;
                    textStart.setText(item.getEndName());
                    textEnd.setText(item.getStartName());
                }else{
                    currentType = 1;
                    textStart.setText(item.getStartName());
                    textEnd.setText(item.getEndName());
                }
                if(adapter != null){
                    adapter.updateData(currentType, item);
                }
            }
        });

        // When the bar is not fully expanded, the refresh view is disabled. Leaving COLLAPSED for
        // another non-expanded state resets the card radius to 0, reaching COLLAPSED sets it to
        // space_8, and EXPANDED turns refresh back on with radius 0. Example: COLLAPSED then any
        // intermediate state gives radius 0 and refresh stays off.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Offset events are ignored until setupRefresh in onViewStart has given the
                // refresher a view.
                if(refresher == null || refresher.getView() == null){
                    return;
                }

                int type = state.ordinal();
                if (type != State.EXPANDED.ordinal()) {
                    refresher.getView().setEnabled(false);
                    if(prevAppBarState == State.COLLAPSED.ordinal()){
                        headerHelper.setLayoutCardRadius(0);
                    }
                    if(type == State.COLLAPSED.ordinal()){
                        headerHelper.setLayoutCardRadius(getResources().getDimensionPixelSize(R.dimen.space_8));
                    }
                } else {
                    refresher.getView().setEnabled(true);
                    headerHelper.setLayoutCardRadius(0);
                }
                prevAppBarState = type;
            }
        });

        // This button is visible only on the first tab, as set by the tab listener below.
        refreshFab.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View v) {
                doRefresh();
            }
        });

        setupTabLayout();
    }

    /**
     * Redraws the place and stop labels with the same direction rule as setupViews, then asks the
     * adapter to refresh only the selected page.
     */
    private void doRefresh(){
        textAeonPlace.setText(aeonName);

        if(currentType == 1){
            textStart.setText(item.getStartName());
            textEnd.setText(item.getEndName());
        }else{
            textStart.setText(item.getEndName());
            textEnd.setText(item.getStartName());
        }
        if(adapter != null){
            adapter.refreshPageItem(currentTabSelected);
        }
    }

    private void setupRefresh() {
        // Same refresh layout setup as the bus line list; it needs the fragment's root view, which
        // exists once onViewStart runs.
        refresher.setup(getView(), 2131363291, false);
        refresher.onBeginRefresh(() -> {
            try{
                doRefresh();
            } catch (Exception ex){

            }
        });
    }

    private void setupTabLayout() {
        // The page count is read from the tabs declared in the layout before setupWithViewPager
        // below replaces them with tabs built from this adapter.
        adapter = new PageBusDetailAdapter(this.getChildFragmentManager(), tabLayout.getTabCount());
        adapter.updateFragment();
        adapter.setmContext(myActivity().getContext());
        // Context, direction and trip are given to the adapter before it is attached to the pager.
        adapter.updateData(currentType, item);
        adapter.setmCallback(new PageBusDetailAdapter.PageBusDetailsCallback() {
            @Override
            public void checkAlarmBell(int type) {
                AppLogger.error("checkAlarmBell");
                // Type 1 means an alarm is set and shows the gold bell; any other type shows the
                // plain bell and clears the flag.
                if(type == 1){
                    notificationView.setIcon(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_gold_bell));
                    haveNotification = true;
                }else{
                    notificationView.setIcon(ContextCompat.getDrawable(myActivity().getContext(), R.drawable.ic_bell));
                    haveNotification = false;
                }
            }

            @Override
            public void sendErrorCode(int type) {
                if(type == 2 && !isShowErrorPopup){ //the bus line has been changed
                    isShowErrorPopup = true;
                    // When the dialog's callback fires, the flag is reset so a later code can open
                    // a new dialog, and processErrorBusLine runs.
                    showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed), getString(R.string.close_dialog),false, 406, (dialog, data) -> {
                        isShowErrorPopup = false;
                        processErrorBusLine();
                    }));
                }
            }
        });
        viewPager.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Besides switching the page, this records the index for doRefresh. The refresh
                // button is hidden with INVISIBLE, which keeps its space in the layout.
                viewPager.setCurrentItem(tab.getPosition());
                currentTabSelected = tab.getPosition();
                if(tab.getPosition() == 0){
                    refreshFab.setVisibility(View.VISIBLE);
                }else{
                    refreshFab.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Rebuilds the tabs from the adapter and keeps tabs and pager in sync in both directions.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // setupRefresh runs on every start and refresher.release on every stop, so the two calls
        // stay paired.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME, aeonName);
        // The trip is stored as a Parcelable, so it comes back as a separate object after
        // recreation; currentType is saved as it is now, including a toggled direction.
        bundle.putParcelable(BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP, item);
        bundle.putInt(BUNDLE_BUS_ROUTER_DETAIL_TYPE, currentType);
        return bundle;
    }

    private final String BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME = "BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME";
    private final String BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP = "BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP";
    private final String BUNDLE_BUS_ROUTER_DETAIL_TYPE = "BUNDLE_BUS_ROUTER_DETAIL_TYPE";

    /**
     * Fields already set by setData take precedence. currentType is then restored as saved, so a
     * direction toggled with exchangeView is kept across a restore; without one it is the item's.
     */
    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        if(this.aeonName == null){
            this.aeonName = bundle.getString(BUNDLE_BUS_ROUTER_DETAIL_AEON_NAME);
        }
        if(this.item == null){
            this.item = bundle.getParcelable(BUNDLE_BUS_ROUTER_DETAIL_BUS_TRIP);
        }

        // If no trip was found at all, currentType keeps its default of 1.
        if(item != null){
            this.currentType = bundle.getInt(BUNDLE_BUS_ROUTER_DETAIL_TYPE, item.getCurrentType());
        }
    }
}
