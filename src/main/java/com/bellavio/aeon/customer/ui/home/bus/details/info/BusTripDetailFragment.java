/*
 * Shows one bus line's details for a chosen direction: its endpoints, active hours, trip duration,
 * trip count, a row of departure time boxes, notices and a hotline. beginFlow asks the presenter
 * for line info by busLineCode and currentType. The presenter answers through
 * onGetBusLineInfoSuccess or onGetBusLineInfoError, which switch between the data inside
 * swipeRefresh and an error view placed in contentError. The swap button flips currentType between
 * 1 and 2 and reloads, while pull-to-refresh and the retry button call the presenter's refresh.
 * The last successful response is kept in item for use by the call and swap buttons.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.info;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Strings;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.bus.AeonBusInfoView;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;
import com.bellavio.aeon.customer.data.DisposableManager;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineInfoResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.StopBusTimeResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.model.TimeBox;
import com.bellavio.aeon.customer.ui.home.popup.bus.PopupCallFragment;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BusTripDetailFragment extends BaseFragment<BusTripDetailContract.Presenter> implements BusTripDetailContract.View {
    @BindView(R.id.fromView)
    AeonTextView fromView;

    @BindView(R.id.toView)
    AeonTextView toView;

    @BindView(R.id.iconSpecial)
    ImageView iconSpecial;

    @BindView(R.id.textSpecial)
    AeonTextView textSpecial;

    @BindView(R.id.special_time_view)
    LinearLayout specialTimeView;

    @BindView(R.id.special_time_view2)
    LinearLayout specialTimeView2;


    @BindView(R.id.iconSpecial2)
    ImageView iconSpecial2;

    @BindView(R.id.textSpecial2)
    AeonTextView textSpecial2;

    @BindView(R.id.exchangeView)
    FloatingActionButton exchangeView;

    @BindView(R.id.routeView)
    AeonBusInfoView routeView;

    @BindView(R.id.activeTimeView)
    AeonBusInfoView activeTime;

    @BindView(R.id.countView)
    AeonBusInfoView countView;

    @BindView(R.id.completeTimeView)
    AeonBusInfoView completeTimeView;

    @BindView(R.id.number)
    AeonTextView number;


    @BindView(R.id.collectionTimeBox)
    TimeBoxView collectionTimeBox;

    @BindView(R.id.call_layout)
    CardView callLayout;

    @BindView(R.id.contentError)
    LinearLayout contentError;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * It is set up on swipeRefresh in onViewStart and released in onViewStop, so it is rebuilt
     * each time the view starts.
     */
    private Refresher refresher = new AppRefresher();

    private String busLineCode;
    /**
     * Direction of travel: 1 shows start to end, and any other value shows end to start. The swap
     * button only ever toggles between 1 and 2.
     */
    private int currentType = 1;
    /**
     * The last response shown. It is null until the first success, and while it is null the swap
     * button does nothing and the call button opens no dialog.
     */
    private BusLineInfoResponse item;
    private RxPermissions rxPermissions;

    /**
     * Stops a second line-changed popup from opening while one is already shown; it is reset when
     * that popup reports back.
     */
    private boolean isShowErrorPopup = false;

    /**
     * The values go into fields, not fragment arguments, so they survive recreation only through
     * setSaveData and onLoadSaveData.
     */
    public static BusTripDetailFragment newInstance(int currentType, String code) {
        return new BusTripDetailFragment().setData(currentType, code);
    }

    public BusTripDetailFragment setData(int currentType, String code) {
        this.busLineCode = code;
        this.currentType = currentType;
        return this;
    }


    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_trip_detail;
    }

    @Override
    protected Class<BusTripDetailContract.Presenter> providePresenter() {
        return BusTripDetailContract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_trip_detail_title));
    }

    @Override
    protected void setupViews(View view) {
        callLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // CALL_PHONE is requested at click time, and the dialog opens only if it is
                // granted and a response has loaded. The subscription is added to
                // DisposableManager, which onDestroyView disposes.
                DisposableManager.add(rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted && item != null) {
                        showDialog(PopupCallFragment.newInstance(false, item.getHotline(), (type, object) -> {
                            // The popup's result object is cast to Boolean, and true means the
                            // user confirmed. ACTION_DIAL then opens the dialer with the hotline
                            // filled in, without placing the call.
                            if (object != null && (Boolean) object) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getHotline()));
                                startActivity(intent);
                            }
                        }));
                    }
                }));
            }
        });

        exchangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                // A swap before any data has loaded is ignored.
                if (item == null) return;
                // The labels are flipped at once from the cached response, before the reload
                // returns, and no loading indicator is shown. For example, type 1 showing A to B
                // becomes type 2 showing B to A.
                if (currentType == 1) {
                    currentType = 2;
                    fromView.setText(item.getEndLocationName());
                    toView.setText(item.getStartLocationName());
                } else {
                    currentType = 1;
                    fromView.setText(item.getStartLocationName());
                    toView.setText(item.getEndLocationName());
                }
                getPresenter().getBusLineInfo(busLineCode, currentType);
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Built here, after the view exists, and rebuilt on every start; the call button's handler
        // depends on it.
        rxPermissions = new RxPermissions(BusTripDetailFragment.this);
        setupRefresh();
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        // Pairs with setupRefresh in onViewStart.
        refresher.release();
    }

    @Override
    public void onDestroyView() {
        // Disposes what was added to DisposableManager, including any permission request still
        // pending from the call button.
        DisposableManager.dispose();
        super.onDestroyView();
    }

    private void doRefresh() {
        // Unlike beginFlow, this shows no loading indicator and calls the presenter's refresh
        // rather than getBusLineInfo.
        getPresenter().refresh(busLineCode, currentType);
    }

    @Override
    protected void beginFlow(View view) {
        showLoading();
        getPresenter().getBusLineInfo(busLineCode, currentType);
    }

    private void setupRefresh() {
        refresher.setup(getView(), R.id.swipeRefresh, false);
        refresher.onBeginRefresh(() -> {
            // Any exception raised while starting a refresh is caught here, so it does not
            // propagate out of the refresh listener.
            try {
                doRefresh();
            } catch (Exception e) {
                // refresh errors are ignored
            }
        });
    }

    public void onGetBusLineInfoError(String errorMessage) {
        // The message is shown in the error view, which replaces the data area.
        hideLoading();
        doOnShowErrorLayout(errorMessage);
    }

    @Override
    public void onGetBusLineInfoSuccess(BusLineInfoResponse response) {
        hideLoading();
        // A null response only hides the loading indicator and leaves the current layout as it is.
        if (response != null) {
            // Error code 2 shows the line-changed popup instead of the data, and
            // processErrorBusLine runs once the popup reports back. The flag means that two code-2
            // responses arriving before the popup closes produce only one popup.
            if (response.getErrorCode() == 2
                    && !isShowErrorPopup
            ) {
                isShowErrorPopup = true;
                showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed),
                        getString(R.string.close_dialog),
                        false,
                        406,
                        (type, object) -> {
                            isShowErrorPopup =  false;
                            processErrorBusLine();
                        }
                ));
                return;
            }

            doOnShowDataLayout();
            setupDataForBusLineInfoView(response);
        }
    }

    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
    }

    private void doOnShowErrorLayout(String errorMessage) {
        // A new error view is inflated each time, and removeAllViews below replaces any earlier
        // one, so errors never stack. LayoutParams(-1, -1) is MATCH_PARENT in both directions.
        LinearLayout errorView = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        errorView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));

        // Retry goes through doRefresh, so it also shows no loading indicator.
        errorView.findViewById(R.id.btRetry).setOnClickListener(v -> doRefresh());
        TextView tvError = errorView.findViewById(R.id.tvMessage);
        tvError.setText(errorMessage);

        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(errorView);

        swipeRefresh.setVisibility(View.GONE);
    }


    private void setupDataForBusLineInfoView(BusLineInfoResponse response) {
        // Both notices start hidden and are shown below only when this response calls for them, so
        // notices from an earlier response do not remain.
        specialTimeView.setVisibility(View.GONE);
        specialTimeView2.setVisibility(View.GONE);

        if (currentType == 1) {
            fromView.setText(response.getStartLocationName());
            toView.setText(response.getEndLocationName());
        } else {
            fromView.setText(response.getEndLocationName());
            toView.setText(response.getStartLocationName());
        }


        // A missing active time or completion time leaves the previous text in place rather than
        // clearing it.
        if (!Strings.isNullOrEmpty(response.getActiveTime())) {
            activeTime.setContent(response.getActiveTime());
        }

        if (response.getTimeCompleted() != null) {
            completeTimeView.setContent(getString(R.string.total_trip_time, String.valueOf(response.getTimeCompleted())));
        }

        // The count shows getTotalBus only when the time list is non-empty. A null or empty list
        // shows 0 even if getTotalBus is non-zero.
        if (response.getTotalBusesTime() != null && !response.getTotalBusesTime().isEmpty()) {
            countView.setContent(getString(R.string.total_trip, String.valueOf(response.getTotalBus())));
        } else {
            countView.setContent(getString(R.string.total_trip, "0"));
        }

        // Each StopBusTimeResponse is copied into a TimeBox with its time, pass time and active
        // flag; a null list gives an empty row.
        List<TimeBox> timeBoxes = new ArrayList<>();
        if (response.getTotalBusesTime() != null) {
            for (StopBusTimeResponse responseItem : response.getTotalBusesTime()) {
                TimeBox t = new TimeBox();
                t.setTime(responseItem.getTime());
                t.setPassTime(responseItem.getPassTime());
                t.setActive(responseItem.getActive());
                timeBoxes.add(t);
            }
        }
        collectionTimeBox.setItems(timeBoxes);

        // Any box whose active flag is 0 reveals the first notice. For example, flags 1, 0, 1 show
        // it and 1, 1, 1 do not.
        for (TimeBox item : timeBoxes) {
            if (item.getActive() == 0) {
                specialTimeView.setVisibility(View.VISIBLE);
                break;
            }
        }

        ImageUtils.loadImageDrawable(getContext(), iconSpecial2, R.drawable.ic_caution);

        // The forward flag takes priority: when it is 1, only textGo is considered. textBack is
        // used only when forward is not 1 and backward is 1, and empty text keeps the notice
        // hidden. The choice does not depend on currentType.
        if (response.getShowIconForward() == 1) {
            if (!Strings.isNullOrEmpty(response.getTextGo())) {
                specialTimeView2.setVisibility(View.VISIBLE);
                textSpecial2.setText(response.getTextGo());
            }
        } else if (response.getShowIconBackward() == 1) {
            if (!Strings.isNullOrEmpty(response.getTextBack())) {
                specialTimeView2.setVisibility(View.VISIBLE);
                textSpecial2.setText(response.getTextBack());
            }
        }

        // Both listener methods are empty, so taps on boxes do nothing.
        collectionTimeBox.setOnItemListener(new TimeBoxView.OnItemListener() {
            @Override
            public void onClick(int i, TimeBox item) {
            }

            @Override
            public void haveSpecialItem(TimeBox timeBox) {

            }
        });
        collectionTimeBox.drawItemView();

        routeView.setContent(response.getBusSchedule());

        if (!Strings.isNullOrEmpty(response.getHotline())) {
            number.setText(response.getHotline());
        }

        // Stored only after the views are filled. The swap and call handlers read this response.
        item = response;
    }

    @Override
    protected Bundle setSaveData() {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onLoadSaveData.
        bundle.putInt("BUNDLE_BUS_TRIP_DETAIL_TYPE", currentType);
        bundle.putString("BUNDLE_BUS_TRIP_DETAIL_BUS_LINE_CODE", busLineCode);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle bundle) {
        super.onLoadSaveData(bundle);
        // The saved line code and type are used only when setData did not already supply them.
        if (this.busLineCode == null) {
            this.busLineCode = bundle.getString("BUNDLE_BUS_TRIP_DETAIL_BUS_LINE_CODE");
            // If the key is absent, the current type is kept.
            this.currentType = bundle.getInt("BUNDLE_BUS_TRIP_DETAIL_TYPE", currentType);
        }
    }
}
