/*
 * Lets the user pick one stop on a bus trip's line, choose departure times and an alarm lead time
 * for it, and save or clear that notification through the presenter. beginFlow asks the presenter
 * for the line's locations. On success, setupDataForBusLineNotificationView builds the dropdown
 * and chooses a selected location, and loadDataFromSelectedBusLocation fills the two TimeBoxView
 * grids from it. The picks live in timeLocationFollowList and timeNotificationFollow, which the
 * two grid listeners keep paired. Save, delete and pull-to-refresh go back through the presenter,
 * and doRefresh stores the current selection so the reload can select it again.
 */
package com.bellavio.aeon.customer.ui.home.bus.notification;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Strings;
import com.bellavio.aeon.customer.MyApplication;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.InterceptTouchEventLinearLayout;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.LocationFollowResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.TimeNotificationResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.adapter.SpinnerBusLocationAdapter;
import com.bellavio.aeon.customer.ui.home.bus.model.BusLocation;
import com.bellavio.aeon.customer.ui.home.bus.model.TimeBox;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.notification.AlarmUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BusNotificationFragment extends BaseFragment<BusNotificationContract.Presenter>
        implements BusNotificationContract.View {

    @BindView(R.id.imageBack)
    View imageBack;
    @BindView(R.id.imageRight)
    View imageRight;
    @BindView(R.id.imageContent)
    ImageView imageContent;
    @BindView(R.id.fromView)
    AeonTextView fromView;
    @BindView(R.id.exchangeView)
    FloatingActionButton exchangeView;
    @BindView(R.id.toView)
    AeonTextView toView;
    @BindView(R.id.layoutCurrentBusLocation)
    CardView layoutCurrentBusLocation;
    @BindView(R.id.currentBusLocationName)
    AeonTextView currentBusLocationName;
    @BindView(R.id.icon_expanse)
    ImageView iconExpanse;
    @BindView(R.id.listBusLocation)
    CardView listBusLocation;
    @BindView(R.id.recyclerBusLocation)
    LoadMoreRecyclerView recyclerBusLocation;
    @BindView(R.id.special_time_view)
    LinearLayout specialTimeView;
    @BindView(R.id.iconSpecial)
    ImageView iconSpecial;
    @BindView(R.id.textSpecial)
    AeonTextView textSpecial;
    @BindView(R.id.collectionPickTime)
    TimeBoxView collectionPickTime;
    @BindView(R.id.collectionAlarmTime)
    TimeBoxView collectionAlarmTime;
    @BindView(R.id.saveNotificationButton)
    AeonButton saveNotificationButton;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.skipButton)
    AeonTextView skipButton;
    @BindView(R.id.deleteButton)
    AeonTextView deleteButton;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.main_layout)
    InterceptTouchEventLinearLayout mainLayout;

    /**
     * Dropdown of the line's locations; onItemClicked changes the selected location.
     */
    private SpinnerBusLocationAdapter adapter;
    /**
     * Trip being edited: its bus line code keys every presenter call, and its start and end names
     * fill the from/to labels.
     */
    private BusTripResponse item;
    /**
     * Latest location list from the server; onItemClicked searches it by location code.
     */
    private List<BusLineNotificationResponse> response;
    /**
     * Set only by doRefresh; while null, setupDataForBusLineNotificationView selects by saved
     * alarm instead of by this location's code.
     */
    private BusLineNotificationResponse previousSelectedBusLocation;
    /**
     * Location whose times are shown and whose code is sent on save and delete;
     * loadDataFromSelectedBusLocation reads it without a null check, so it must be set first.
     */
    private BusLineNotificationResponse selectedBusLocation;
    /**
     * Receives refreshData on detach and updateAlarm each time a location is loaded.
     */
    private BusNotificationCallback callback;
    private Refresher refresher = new AppRefresher();
    /**
     * 1 shows the trip start to end and uses the forward text and icon; any other value swaps
     * both. Also passed to every presenter request.
     */
    private int currentType = 1;
    /**
     * Drives the bell icon (imageRight); recomputed on every data load.
     */
    private boolean haveNotification = false;
    /**
     * Selected departure times as shown strings, sent as the time list when saving.
     */
    private List<String> timeLocationFollowList = new ArrayList<>();
    /**
     * Selected alarm option's timeNumber; 0 means no alarm is chosen.
     */
    private int timeNotificationFollow = 0;
    private String aeonName;
    /**
     * While the bus-line-changed popup is open, this keeps a second one from being stacked.
     */
    private boolean isShowErrorPopup;
    /**
     * Runs the delayed dropdown layout; its pending runnables are dropped in onDestroyView.
     */
    private Handler delayHandler = new Handler();

    /**
     * isNoti is the starting bell state, used by setupNavigationTitle before any data arrives.
     */
    public static BusNotificationFragment newInstance(String aeonName, int currentType, BusTripResponse item,
                                                      boolean isNoti) {
        BusNotificationFragment busNotificationFragment = new BusNotificationFragment();
        return busNotificationFragment.setData(aeonName, currentType, item, isNoti);
    }

    /**
     * Returns this for chaining; must run before setupViews, which reads item without a null
     * check.
     */
    public BusNotificationFragment setData(String aeonName, int currentType, BusTripResponse item, boolean isNoti) {
        this.currentType = currentType;
        this.aeonName = aeonName;
        this.item = item;
        haveNotification = isNoti;
        return this;
    }

    public BusNotificationFragment setCallback(BusNotificationCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_notification;
    }

    @Override
    protected Class<BusNotificationContract.Presenter> providePresenter() {
        return BusNotificationContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_notification_title));
        // The bell button enters a confirm mode: touches on the main layout are intercepted, back
        // press is blocked through the static BaseActivity flag, Skip and Delete replace Save, and
        // the content image is dimmed. Only the Skip and Delete handlers undo all of these.
        headerHelper.setHeaderRightButton(R.drawable.ic_bell_mute, new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                mainLayout.setInterceptTouchEvents(true);
                BaseActivity.canBackPress = false;

                skipButton.setVisibility(View.VISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                saveNotificationButton.setVisibility(View.INVISIBLE);
                imageContent.setBackgroundColor(ContextCompat.getColor(myActivity()
                        .getContext(), R.color.colorBlack50));
            }
        });

        if (haveNotification) {
            imageRight.setVisibility(View.VISIBLE);
        } else {
            imageRight.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the dropdown; rotating the arrow 180 degrees marks it as open.
     */
    @OnClick(R.id.layoutCurrentBusLocation)
    public void onCurrentBusLocationLayoutClick(View view) {
        if (listBusLocation.getVisibility() == View.GONE) {
            listBusLocation.setVisibility(View.VISIBLE);
            iconExpanse.setRotation(180);
        } else {
            listBusLocation.setVisibility(View.GONE);
            iconExpanse.setRotation(0);
        }
    }

    @Override
    protected void setupViews(View view) {
        // For currentType 1 a trip A→B shows from A to B; any other value shows from B to A.
        if (currentType == 1) {
            fromView.setText(item.getStartName());
            toView.setText(item.getEndName());
        } else {
            fromView.setText(item.getEndName());
            toView.setText(item.getStartName());
        }

        // Leaves confirm mode without sending anything.
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                mainLayout.setInterceptTouchEvents(false);
                BaseActivity.canBackPress = true;

                skipButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveNotificationButton.setVisibility(View.VISIBLE);
                imageContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            }
        });

        // Leaves confirm mode, then sends the same request as Save but with an empty time list and
        // alarm 0.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                mainLayout.setInterceptTouchEvents(false);
                BaseActivity.canBackPress = true;

                skipButton.setVisibility(View.GONE);
                deleteButton.setVisibility(View.GONE);
                saveNotificationButton.setVisibility(View.VISIBLE);
                imageContent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));

                showLoading();
                BusLineNotificationParam param = new BusLineNotificationParam(item.getBusLineCode(), selectedBusLocation
                        .getBusLocationCode(), new ArrayList<>(), 0, currentType);
                getPresenter().addBusLineNotification(param);
            }
        });

        adapter = new SpinnerBusLocationAdapter();
        adapter.setItemListener(new SpinnerBusLocationAdapter.ItemListener() {
            @Override
            public void onRetryClick() {

            }

            @Override
            public void onItemClicked(BusLocation selectedItem) {
                // Resets the picks and disables Save before searching, so if no location matches
                // the clicked code the selection stays null and both grids stay empty.
                timeLocationFollowList.clear();
                timeNotificationFollow = 0;

                collectionPickTime.clearItems();
                collectionAlarmTime.clearItems();

                selectedBusLocation = null;
                checkSaveNotificationButton();

                // The right-hand response is the field list; the loop variable of the same name is
                // in scope only inside the body. Codes are matched ignoring case.
                for (BusLineNotificationResponse response : response) {
                    if (response.getBusLocationCode().equalsIgnoreCase(selectedItem.getBusLocationCode())) {
                        selectedBusLocation = response;
                        loadDataFromSelectedBusLocation();
                        break;
                    }
                }
                adapter.updateSelectedBusLocation(selectedItem);
                listBusLocation.setVisibility(View.GONE);
                iconExpanse.setRotation(0);
            }
        });
        recyclerBusLocation.setAdapter(adapter);

        // Enabled only while at least one time and a non-zero alarm are chosen (see
        // checkSaveNotificationButton).
        saveNotificationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                showLoading();
                BusLineNotificationParam param = new BusLineNotificationParam(item.getBusLineCode(), selectedBusLocation
                        .getBusLocationCode(), timeLocationFollowList, timeNotificationFollow, currentType);
                getPresenter().addBusLineNotification(param);
            }
        });

        // Pairs a time pick with an alarm. With nothing chosen, tapping "07:30" gives the list
        // ["07:30"]; because timeNotificationFollow is 0, the alarm grid selects its default and
        // timeNotificationFollow takes the first alarm item's timeNumber. Deselecting the last
        // time clears the alarm too.
        collectionPickTime.setOnItemListener(new TimeBoxView.OnItemListener() {
            @Override
            public void onClick(int position, TimeBox item) {
                if (item.isSelected()) {
                    timeLocationFollowList.add(item.getTime());
                } else {
                    timeLocationFollowList.remove(item.getTime());
                }

                if (timeLocationFollowList.isEmpty()) {
                    timeNotificationFollow = 0;
                    collectionAlarmTime.clearAllSelected();
                } else if (timeNotificationFollow == 0) {
                    collectionAlarmTime.addDefaultSelectedItem();
                    timeNotificationFollow = collectionAlarmTime.getItems().get(0).getTimeNumber();
                }

                checkSaveNotificationButton();
            }

            @Override
            public void haveSpecialItem(TimeBox item) {

            }
        });

        // Mirror of the time grid. With no time boxes at all, an alarm cannot be selected.
        // Deselecting the alarm clears every time. Selecting an alarm (say timeNumber 15) while no
        // time is picked selects the time grid's default and adds the first time box's string to
        // the list.
        collectionAlarmTime.setOnItemListener(new TimeBoxView.OnItemListener() {
            @Override
            public void onClick(int position, TimeBox item) {
                if (collectionPickTime.getItems().isEmpty()) {
                    collectionAlarmTime.clearAllSelected();
                    return;
                }

                if (item.isSelected()) {
                    timeNotificationFollow = item.getTimeNumber();
                } else {
                    timeNotificationFollow = 0;
                }

                if (timeNotificationFollow == 0) {
                    timeLocationFollowList.clear();
                    collectionPickTime.clearAllSelected();
                } else if (timeLocationFollowList.isEmpty() && !collectionPickTime.getItems().isEmpty()) {
                    collectionPickTime.addDefaultSelectedItem();
                    timeLocationFollowList.add(collectionPickTime.getItems().get(0).getTime());
                }

                checkSaveNotificationButton();
            }

            @Override
            public void haveSpecialItem(TimeBox item) {

            }
        });

        // Waits 400 ms so the location card has been laid out and its width and top are real. The
        // dropdown sits space_48 below the card top. Its height is 0 here; each data load posts
        // the real height.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutCurrentBusLocation
                        .getWidth(), 0);
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.space_28),
                        (layoutCurrentBusLocation.getTop() + getResources().getDimensionPixelSize(R.dimen
                                .space_48)),
                        getResources().getDimensionPixelSize(R.dimen.space_16), 0);
                listBusLocation.setLayoutParams(params);
                listBusLocation.setBackgroundResource(R.drawable.bg_drop_down_list_bus_location);
                listBusLocation.requestLayout();
            }
        }, 400);
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // The refresher is attached on each start and released on each stop, so the swipe gesture
        // is live only while the view is started.
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops pending layout runnables so they cannot touch views of the destroyed layout; a new
        // handler serves the next view.
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler = new Handler();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Tells the host to reload its own data whenever this fragment goes away.
        if (callback != null) {
            callback.refreshData();
        }
    }

    /**
     * Clears both grids and picks, collapses the dropdown and disables Save before reloading. The
     * current selection becomes previousSelectedBusLocation; if nothing was selected it becomes
     * null again, and the reload takes the first-load path.
     */
    private void doRefresh() {
        collectionPickTime.clearItems();
        collectionAlarmTime.clearItems();

        timeLocationFollowList.clear();
        timeNotificationFollow = 0;

        listBusLocation.setVisibility(View.GONE);
        iconExpanse.setRotation(0);

        previousSelectedBusLocation = selectedBusLocation;
        checkSaveNotificationButton();

        getPresenter().refresh(item.getBusLineCode(), currentType);
    }

    @Override
    protected void beginFlow(View v) {
        showLoading();
        // The first load; replies arrive in onGetBusLineNotificationSuccess or
        // onGetBusLineNotificationError.
        getPresenter().getBusNotification(item.getBusLineCode(), currentType);
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipe_refresh, false);
        // Any exception from doRefresh is caught and discarded.
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    public void onGetBusLineNotificationError(String errorMessage) {
        hideLoading();
        // The error layout's retry view calls doRefresh.
        doOnShowErrorLayout(errorMessage);
    }

    @Override
    public void onGetBusLineNotificationSuccess(BusLineNotificationsResponse response) {
        hideLoading();
        if (response == null) {
            return;
        }

        // Error code 2 shows the bus_line_changed popup with code 406; closing it calls
        // processErrorBusLine. If a popup is already open, a code 2 reply falls through and its
        // data is shown.
        if (response.getErrorCode() == 2 && !isShowErrorPopup) {
            isShowErrorPopup = true;
            showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed),
                    getString(R.string.close_dialog), false, 406, new BaseDialogFragment.DismissListener() {
                        @Override
                        public void onDismiss(int code, Object data) {
                            isShowErrorPopup = false;
                            processErrorBusLine();
                        }
                    }));
            return;
        }

        setupDataForBusLineNotificationView(response.getParam());
        doOnShowDataLayout();
    }

    /**
     * Pairs with doOnShowErrorLayout: exactly one of the error container or the list and Save
     * button is visible.
     */
    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        saveNotificationButton.setVisibility(View.VISIBLE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout(String errorMessage) {
        // A new error view is inflated on each call, and removeAllViews below replaces any earlier
        // one.
        LinearLayout cvPageNotFound = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        cvPageNotFound.setLayoutParams(params);

        cvPageNotFound.findViewById(R.id.viewRefresh).setOnClickListener(view -> doRefresh());
        TextView tvErrorMessage = cvPageNotFound.findViewById(R.id.tvErrorMessage);

        tvErrorMessage.setText(errorMessage);
        contentError.setVisibility(View.VISIBLE);

        contentError.removeAllViews();
        contentError.addView(cvPageNotFound);

        saveNotificationButton.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.GONE);
    }

    /**
     * Expects a non-empty list, since the fallback reads element 0. Example first load: A has no
     * saved alarm, B has "15", C has "30"; B is selected and the bell turns on. If none has one,
     * the bell is off and A is selected.
     */
    private void setupDataForBusLineNotificationView(List<BusLineNotificationResponse> response) {
        this.response = response;

        List<BusLocation> busLocations = new ArrayList<>();
        // previousSelectedBusLocation is null only before the first refresh, because doRefresh
        // sets it. On that first load, a location with a non-empty timeNotiFollow becomes the
        // selection. If several have one, selectedBusLocation is the first of them.
        if (previousSelectedBusLocation == null) {
            haveNotification = true;

            for (BusLineNotificationResponse busLineNotificationResponse : response) {
                if (selectedBusLocation == null && !Strings.isNullOrEmpty(busLineNotificationResponse.getTimeNotiFollow())) {
                    selectedBusLocation = busLineNotificationResponse;
                }

                boolean isSelected = false;
                // Swaps in the new object with the same code, so later reads use fresh server
                // data.
                if (selectedBusLocation != null && selectedBusLocation.getBusLocationCode().equalsIgnoreCase
                        (busLineNotificationResponse.getBusLocationCode())) {
                    selectedBusLocation = busLineNotificationResponse;
                    isSelected = true;
                }

                busLocations.add(new BusLocation(busLineNotificationResponse.getBusLocationCode(),
                        busLineNotificationResponse.getBusLocationName(), isSelected));
            }

            if (selectedBusLocation == null) {
                haveNotification = false;

                selectedBusLocation = response.get(0);
                busLocations.get(0).setSelected(true);
            }
        } else {
            // After a refresh the bell turns on if any location has a saved alarm, and the earlier
            // code is selected again. If that code is gone, selectedBusLocation keeps the old
            // object and no row is marked.
            haveNotification = false;

            for (BusLineNotificationResponse busLineNotificationResponse : response) {
                boolean isSelected = false;
                if (busLineNotificationResponse.getBusLocationCode().equalsIgnoreCase(previousSelectedBusLocation
                        .getBusLocationCode())) {
                    selectedBusLocation = busLineNotificationResponse;
                    isSelected = true;
                }

                if (!Strings.isNullOrEmpty(busLineNotificationResponse.getTimeNotiFollow())) {
                    haveNotification = true;
                }

                busLocations.add(new BusLocation(busLineNotificationResponse.getBusLocationCode(),
                        busLineNotificationResponse.getBusLocationName(), isSelected));
            }
        }

        adapter.setData(busLocations);

        // Dropdown height is one space_44 row per location; for example, 3 locations give 3 ×
        // space_44.
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutCurrentBusLocation
                        .getWidth(), (getResources().getDimensionPixelSize(R.dimen.space_44) * response.size()));
                params.setMargins(getResources().getDimensionPixelSize(R.dimen.space_28), (layoutCurrentBusLocation
                        .getTop() + getResources().getDimensionPixelSize(R.dimen.space_48)), getResources()
                        .getDimensionPixelSize(R.dimen.space_16), 0);
                listBusLocation.setLayoutParams(params);
                listBusLocation.setBackgroundResource(R.drawable.bg_drop_down_list_bus_location);
                listBusLocation.requestLayout();
            }
        }, 400);

        // Runs after the dropdown is filled and selectedBusLocation has been chosen.
        loadDataFromSelectedBusLocation();
    }

    @Override
    public void onAddBusLineNotificationError(String errorMessage, int errorCode) {
        hideLoading();
        showDialog(PopupErrorFragment.newInstance(errorMessage, getString(R.string.close_dialog), errorCode, null));
    }

    @Override
    public void onAddBusLineNotificationSuccess(BusLineNotificationsResponse response) {
        hideLoading();
        if (response == null) {
            return;
        }

        // Same bus-line-changed handling as the first load. Error code 1 only reloads. Any other
        // code restores the data layout and then reloads, which resets the picks from the server.
        if (response.getErrorCode() == 2 && !isShowErrorPopup) {
            isShowErrorPopup = true;
            showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed),
                    getString(R.string.close_dialog), false, 406, (code, data) -> {
                        isShowErrorPopup = false;
                        processErrorBusLine();
                    }));
            return;
        }

        if (response.getErrorCode() == 1) {
            doRefresh();
            return;
        }

        doOnShowDataLayout();
        doRefresh();
    }

    @Override
    public void onGetAllBusNotificationError(String errorMessage, int errorCode) {
        hideLoading();
        showDialog(PopupErrorFragment.newInstance(errorMessage, getString(R.string.close_dialog), errorCode, null));
    }

    @Override
    public void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response) {
        hideLoading();

        // A null or empty list unregisters the time-tick receiver; otherwise AlarmUtils schedules
        // alarms for the returned entries.
        if (response == null || response.size() == 0) {
            MyApplication.self().unRegisterTimeTickReceive();
            return;
        }

        AlarmUtils.setAlarm(myActivity().getContext(), response);
    }

    /**
     * Requires selectedBusLocation to be non-null. Updates the bell and the host, then the
     * special-time banner, then rebuilds the time grid before the alarm grid, because the alarm
     * grid sets timeNotificationFollow that the Save check reads.
     */
    private void loadDataFromSelectedBusLocation() {
        AppLogger.debug("busLocationName:", selectedBusLocation.getBusLocationName());
        currentBusLocationName.setText(selectedBusLocation.getBusLocationName());

        if (haveNotification) {
            imageRight.setVisibility(View.VISIBLE);
        } else {
            imageRight.setVisibility(View.GONE);
        }

        if(callback != null) {
            AppLogger.error("Bell -> callback to update -> isNoti: " + haveNotification);
            callback.updateAlarm(haveNotification);
        }

        // The banner shows only when this direction's text is non-empty and its icon flag is 1;
        // the text is still set while the banner is hidden.
        if (currentType == 1) {
            if (Strings.isNullOrEmpty(selectedBusLocation.getTextGo())) {
                specialTimeView.setVisibility(View.GONE);
            } else {
                specialTimeView.setVisibility(View.VISIBLE);
                if (selectedBusLocation.getShowIconForward() == 1) {
                    ImageUtils.loadImageDrawable(getContext(), iconSpecial, R.drawable.bg_special_time);
                } else {
                    specialTimeView.setVisibility(View.GONE);
                }
                textSpecial.setText(selectedBusLocation.getTextGo());
            }
        } else {
            if (Strings.isNullOrEmpty(selectedBusLocation.getTextBack())) {
                specialTimeView.setVisibility(View.GONE);
            } else {
                specialTimeView.setVisibility(View.VISIBLE);
                if (selectedBusLocation.getShowIconBackward() == 1) {
                    ImageUtils.loadImageDrawable(getContext(), iconSpecial, R.drawable.bg_special_time);
                } else {
                    specialTimeView.setVisibility(View.GONE);
                }
                textSpecial.setText(selectedBusLocation.getTextBack());
            }
        }

        setupDataCollectionPickTimeView();
        setupDataCollectionAlarmTimeView();
        checkSaveNotificationButton();
    }

    /**
     * Save is enabled only with at least one time and a non-zero alarm, matching the pairing kept
     * by the two grid listeners.
     */
    private void checkSaveNotificationButton() {
        if (timeLocationFollowList.isEmpty() || (timeNotificationFollow == 0)) {
            saveNotificationButton.setEnabled(false);
        } else {
            saveNotificationButton.setEnabled(true);
        }
    }

    @Override
    protected Bundle setSaveData() {
        // Keys read back by onLoadSaveData.
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_BUS_NOTIFICATION_CURRENT_TYPE", currentType);
        bundle.putString("BUNDLE_BUS_NOTIFICATION_AEON_NAME", aeonName);
        bundle.putBoolean("BUNDLE_BUS_NOTIFICATION_BELL", haveNotification);
        bundle.putParcelable("BUNDLE_BUS_NOTIFICATION_BUS_TRIP", item);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // currentType defaults to 1, so the saved value is read back only when no trip item has
        // been set. The bell state is always taken from the bundle.
        if (item == null) {
            currentType = savedInstanceState.getInt("BUNDLE_BUS_NOTIFICATION_CURRENT_TYPE");
        }

        if (aeonName == null) {
            aeonName = savedInstanceState.getString("BUNDLE_BUS_NOTIFICATION_AEON_NAME");
        }

        haveNotification = savedInstanceState.getBoolean("BUNDLE_BUS_NOTIFICATION_BELL");

        if (item == null) {
            item = savedInstanceState.getParcelable("BUNDLE_BUS_NOTIFICATION_BUS_TRIP");
        }
    }

    /**
     * The server's saved times are comma-separated and split without trimming. Only entries
     * matching one of the location's follow times (ignoring case) are kept; for example,
     * "07:00,08:00" against options 07:00 and 09:00 keeps ["07:00"]. When the string is empty the
     * list is left as is, so callers clear it first.
     */
    private void setupDataCollectionPickTimeView() {
        if (!Strings.isNullOrEmpty(selectedBusLocation.getTimeLocationFollow())) {
            String[] timeArr = selectedBusLocation.getTimeLocationFollow().split(",");

            timeLocationFollowList.clear();
            for (String time : timeArr) {
                boolean isExisted = false;
                for (LocationFollowResponse locationFollowResponse : selectedBusLocation.getLocationFollow()) {
                    if (locationFollowResponse.getTimeLocation().equalsIgnoreCase(time)) {
                        isExisted = true;
                        break;
                    }
                }
                if (isExisted) {
                    timeLocationFollowList.add(time);
                }
            }
        }

        List<TimeBox> boxes = new ArrayList<>();
        for (LocationFollowResponse locationFollowResponse : selectedBusLocation
                .getLocationFollow()) {
            TimeBox timeBox = new TimeBox();
            timeBox.setTime(locationFollowResponse.getTimeLocation());
            timeBox.setExist(locationFollowResponse.getExist());
            timeBox.setActive(locationFollowResponse.getActive());

            // A box is selected only when its time is in the kept list.
            if (timeLocationFollowList != null && !timeLocationFollowList.isEmpty()) {
                if (timeLocationFollowList.contains(timeBox.getTime())) {
                    timeBox.setSelected(true);
                }
            } else {
                timeBox.setSelected(false);
            }

            boxes.add(timeBox);
        }
        collectionPickTime.setItems(boxes);
        collectionPickTime.drawItemView();
    }

    /**
     * A non-empty timeNotiFollow must parse as an integer; the option whose timeNumber equals it
     * is selected and becomes timeNotificationFollow (for example, "15" selects timeNumber 15).
     * With no match the value stays as it was, which is 0 after a reset.
     */
    private void setupDataCollectionAlarmTimeView() {
        List<TimeBox> boxes = new ArrayList<>();
        for (TimeNotificationResponse timeNotificationResponse : selectedBusLocation
                .getTimeNotification()) {
            TimeBox timeBox = new TimeBox();
            timeBox.setTimeNumber(timeNotificationResponse.getTimeNotification());
            timeBox.setTime(timeNotificationResponse.getFullText());
            timeBox.setExist(timeNotificationResponse.getExist());

            if (!Strings.isNullOrEmpty(selectedBusLocation.getTimeNotiFollow()) && (Integer.parseInt
                    (selectedBusLocation.getTimeNotiFollow()) == timeBox.getTimeNumber())) {
                timeNotificationFollow = Integer.parseInt(selectedBusLocation.getTimeNotiFollow());
                timeBox.setSelected(true);
            } else {
                timeBox.setSelected(false);
            }

            boxes.add(timeBox);
        }
        collectionAlarmTime.setItems(boxes);
        collectionAlarmTime.drawItemView();
    }

    /**
     * Host hooks: refreshData on detach, and updateAlarm with the bell state after each location
     * load.
     */
    public interface BusNotificationCallback {
        void refreshData();

        void updateAlarm(boolean isNoti);
    }
}
