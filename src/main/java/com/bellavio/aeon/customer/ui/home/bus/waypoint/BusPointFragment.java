/*
 * Shows one bus stop on a map screen: a marker at its GPS position, its name and address, and its
 * forward and backward departure times. Loading starts only once the Google map is ready.
 * beginFlow attaches a SupportMapFragment, then onMapReady configures the map and asks the
 * presenter for the stop by location and line code. The presenter answers through
 * onGetBusPointSuccess or onGetBusPointError. Success either opens a line-changed popup or fills
 * the content layout, while an error swaps the content for an error panel whose retry button
 * repeats the same request. Back presses stay locked from view creation until shortly after the
 * map is ready, or until the view is destroyed.
 */
package com.bellavio.aeon.customer.ui.home.bus.waypoint;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.common.base.Strings;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.LoadMoreGirdRecyclerView;
import com.bellavio.aeon.customer.customview.LockScrollView;
import com.bellavio.aeon.customer.customview.bus.AeonBusInfoView;
import com.bellavio.aeon.customer.customview.bus.TimeBoxView;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.StopBusTimeResponse;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.ui.home.bus.model.TimeBox;
import com.bellavio.aeon.customer.ui.other.map.mapUtils.MarkerHelper;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The marker, map click and camera callbacks are registered on the map in settingMap; the map
 * click and camera handlers are empty.
 */
public class BusPointFragment extends BaseFragment<BusPointContract.Presenter> implements BusPointContract.View
        , OnMapReadyCallback, GoogleMap.OnMarkerClickListener
        , GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener
{

    /**
     * Every field marked with BindView is filled by BusPointFragment_ViewBinding from the inflated
     * view, so each id must exist there with a matching view type.
     */
    @BindView(R.id.busPointView)
    AeonBusInfoView busPointView;
    @BindView(R.id.timeForwardView)
    AeonBusInfoView timeForwardView;
    @BindView(R.id.timeBackwardView)
    AeonBusInfoView timeBackwardView;
    @BindView(R.id.busPointDes)
    AeonTextView busPointDes;
    @BindView(R.id.recyclerForwardPoint)
    LoadMoreGirdRecyclerView recyclerForwardPoint;
    @BindView(R.id.recyclerBackwardPoint)
    LoadMoreGirdRecyclerView recyclerBackwardPoint;
    @BindView(R.id.collectionForwardPoint)
    TimeBoxView collectionForwardPoint;
    @BindView(R.id.collectionBackwardPoint)
    TimeBoxView collectionBackwardPoint;
    @BindView(R.id.scrollView)
    LockScrollView scrollView;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.special_goforward_view)
    LinearLayout specialGoForwardView;
    @BindView(R.id.special_goback_view)
    LinearLayout specialGoBackView;
    @BindView(R.id.no_bus_goforward)
    AeonTextView noBusGoForward;
    @BindView(R.id.no_bus_goback)
    AeonTextView noBusGoBack;
    @BindView(R.id.textOnlyWeekendForward)
    AeonTextView textOnlyWeekendForward;
    @BindView(R.id.textOnlyWeekendBackward)
    AeonTextView textOnlyWeekendBackward;
    @BindView(R.id.iconBackward)
    ImageView iconBackward;
    @BindView(R.id.iconForward)
    ImageView iconForward;
    @BindView(R.id.special_goforward_view2)
    LinearLayout specialGoForwardView2;
    @BindView(R.id.special_goback_view2)
    LinearLayout specialGoBackView2;
    @BindView(R.id.textOnlyWeekendForward2)
    AeonTextView textOnlyWeekendForward2;
    @BindView(R.id.textOnlyWeekendBackward2)
    AeonTextView textOnlyWeekendBackward2;
    @BindView(R.id.iconBackward2)
    ImageView iconBackward2;
    @BindView(R.id.iconForward2)
    ImageView iconForward2;

    /**
     * The two codes come from setData or from saved state and are passed unchanged to every
     * presenter request.
     */
    private String busLocationCode;
    private String busLineCode;
    private SupportMapFragment fraMap;
    private GoogleMap map;
    private Refresher refresher = new AppRefresher();
    /**
     * Holds the last parsed stop position; a response with an empty GPS string leaves an earlier
     * value in place, which is then marked and centered again.
     */
    private LatLng latLng = null;
    /**
     * True only while a line-changed popup is on screen; it is set before the popup is shown and
     * cleared in its dismiss listener.
     */
    private boolean isShowErrorPopup;

    public static BusPointFragment newInstance(String busLocationCode, String busLineCode) {
        BusPointFragment fragment = new BusPointFragment();
        return fragment.setData(busLocationCode, busLineCode);
    }

    /**
     * Returns this so newInstance can chain it; the codes must be set before onMapReady, which
     * sends them in the first request.
     */
    public BusPointFragment setData(String busLocationCode, String busLineCode){
        this.busLocationCode = busLocationCode;
        this.busLineCode = busLineCode;
        return this;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_point;
    }

    @Override
    protected Class<BusPointContract.Presenter> providePresenter() {
        return BusPointContract.Presenter.class;
    }

    @Override
    protected void setupViews(View rootView) {

    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_location_detail_label));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lock is taken before the superclass builds the view, and is lifted 100 ms after
        // onMapReady or in onDestroyView, whichever comes first.
        BaseActivity.lockBackPress();
        View root = super.onCreateView(inflater, container,savedInstanceState);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.unlockBackPress();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
    }

    private void setupRefresh()  {
        // Binds the refresher to refreshLayout inside the root view; a pull calls doRefresh, and
        // any exception it throws is caught inside the callback.
        refresher.setup(getView(), R.id.refreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception ex) {
            }
        });
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
    }

    private void animateCameraToPosition(LatLng location) {
        // Does nothing until onMapReady assigns map; moveCamera jumps straight to the position at
        // zoom level 16 without animation.
        if(map!= null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 16));
        }
    }

    private void doRefresh() {
        // Uses the same stored codes as the first load, so retry and pull-to-refresh re-run the
        // identical request.
        getPresenter().refresh(busLocationCode, busLineCode);
    }

    @Override
    protected void beginFlow(View root) {
        // getMapAsync registers this fragment as the callback, so every later step, including the
        // data request, waits for onMapReady.
        fraMap = new SupportMapFragment();
        addContent(R.id.frameMap, fraMap);
        fraMap.getMapAsync(this);
    }

    @Override
    public void onGetBusPointError(String errorMessage) {
        // Hides the loading shown in onMapReady before the content is replaced with the error
        // panel.
        hideLoading();
        doOnShowErrorLayout(errorMessage);
    }

    private void doOnShowErrorLayout(String errorMessage) {
        // A new error view is inflated on every failure; removing the old children first keeps
        // only one error panel in contentError.
        LinearLayout error = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        error.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Retry issues a new request, and the error panel stays visible until a response reaches
        // doOnShowDataLayout.
        error.findViewById(R.id.btnRetry).setOnClickListener((v) -> {
            doRefresh();
        });
        TextView errorMsgView = error.findViewById(R.id.errorMsg);
        errorMsgView.setText(errorMessage);
        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(error);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onGetBusPointSuccess(BusPointResponse data) {
        hideLoading();
        // Both list loaders, switched on in onMapReady, are switched off here even when data is
        // null.
        recyclerForwardPoint.loadingOff();
        recyclerBackwardPoint.loadingOff();

        // A null response leaves the current layout unchanged.
        if (data != null) {
            // error code 2: the bus point or bus line has changed
            if (data.getErrorCode() == 2 && !isShowErrorPopup) {
                // While the popup is open the flag stays true, so another code-2 response skips
                // this branch and renders its data in the else branch instead of opening a second
                // popup.
                isShowErrorPopup = true;
                PopupErrorFragment popupErrorFragment = PopupErrorFragment.newInstance(getString(R.string.bus_line_changed), getString(R.string.close_dialog), false, 406
                        , new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int dismissCode, Object data) {
                                // Clearing the flag on dismiss lets a later code-2 response open
                                // the popup again; processErrorBusLine runs after it is cleared.
                                isShowErrorPopup = false;
                                processErrorBusLine();
                            }
                        });

                showDialog(popupErrorFragment);
            } else {
                // The content layout is made visible before it is filled, which also hides any
                // error panel left from an earlier failure.
                doOnShowDataLayout();
                setupDataForBusPointView(data);
            }
        }
    }

    /**
     * Rebuilds the screen from one response; each of the four special notice views is hidden first
     * and shown again only when this response calls for it.
     */
    private void setupDataForBusPointView(BusPointResponse data) {
        busPointView.setContent(data.getName());
        busPointDes.setText(data.getLocationAddress());
        specialGoForwardView.setVisibility(View.GONE);
        specialGoBackView.setVisibility(View.GONE);
        // Set forward text
        specialGoForwardView2.setVisibility(View.GONE);
        // The caution notice needs both a non-empty text and a show flag of exactly 1; text with a
        // flag of 0 stays hidden.
        if (!Strings.isNullOrEmpty(data.getTextGo()) && data.getShowIconForward() == 1) {
            specialGoForwardView2.setVisibility(View.VISIBLE);
            ImageUtils.loadImageDrawable(getContext(), iconForward2, R.drawable.ic_caution);
            textOnlyWeekendForward2.setText(data.getTextGo());
        }
        // Set backward text
        specialGoBackView2.setVisibility(View.GONE);
        if (!Strings.isNullOrEmpty(data.getTextBack()) && data.getShowIconBackward() == 1) {
            specialGoBackView2.setVisibility(View.VISIBLE);
            ImageUtils.loadImageDrawable(getContext(), iconBackward2, R.drawable.ic_caution);
            textOnlyWeekendBackward2.setText(data.getTextBack());
        }
        if (!Strings.isNullOrEmpty(data.getTargetGps())){
            // The GPS string is read as latitude, then longitude, separated by a comma; for
            // example, 10.77,106.70 splits into 10.77 and 106.70.
            latLng = new LatLng(Double.parseDouble(data.getTargetGps().split(",")[0]),
                    Double.parseDouble(data.getTargetGps().split(",")[1]));
        }
        if (latLng != null) {
            addMarker();
            animateCameraToPosition(latLng);
        }
        // A null or empty forward list shows the no-bus text and clears the time boxes; otherwise
        // each response entry becomes one TimeBox, in the same order.
        if (data.getTimeGo() != null && !data.getTimeGo().isEmpty()) {
            noBusGoForward.setVisibility(View.GONE);
            collectionForwardPoint.setVisibility(View.VISIBLE);
            List<TimeBox> timeBoxes = new ArrayList<>();
            for (StopBusTimeResponse busTimeResponse : data.getTimeGo()) {
                TimeBox box = new TimeBox();
                box.setTime(busTimeResponse.getTime());
                box.setPassTime(busTimeResponse.getPassTime());
                box.setActive(busTimeResponse.getActive());
                timeBoxes.add(box);
            }
            // One inactive entry is enough to show the forward special notice; with actives 1, 0,
            // 1 the loop stops at the second entry.
            for (StopBusTimeResponse busTimeResponse : data.getTimeGo()) {
                if (busTimeResponse.getActive() == 0) {
                    specialGoForwardView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            collectionForwardPoint.setItems(timeBoxes);
        } else {
            noBusGoForward.setVisibility(View.VISIBLE);
            collectionForwardPoint.setVisibility(View.GONE);
            // Setting an empty list keeps drawItemView from redrawing boxes left from a previous
            // response.
            collectionForwardPoint.setItems(new ArrayList<>());
        }
        // Both callbacks are empty, so taps on time boxes do nothing.
        collectionForwardPoint.setOnItemListener(new TimeBoxView.OnItemListener() {
            @Override
            public void haveSpecialItem(TimeBox timeBox) {
            }

            @Override
            public void onClick(int position, TimeBox o) {

            }
        });
        // Drawing runs after the items and listener are set, in both branches.
        collectionForwardPoint.drawItemView();
        // The backward list repeats the forward steps using the backward views.
        if (data.getTimeBack() != null && !data.getTimeBack().isEmpty()) {
            noBusGoBack.setVisibility(View.GONE);
            collectionBackwardPoint.setVisibility(View.VISIBLE);
            List<TimeBox> timeBoxes = new ArrayList<>();
            for (StopBusTimeResponse busTimeResponse : data.getTimeBack()) {
                TimeBox box = new TimeBox();
                box.setTime(busTimeResponse.getTime());
                box.setPassTime(busTimeResponse.getPassTime());
                box.setActive(busTimeResponse.getActive());
                timeBoxes.add(box);
            }
            for (StopBusTimeResponse busTimeResponse : data.getTimeBack()) {
                if (busTimeResponse.getActive() == 0) {
                    specialGoBackView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            collectionBackwardPoint.setItems(timeBoxes);
        } else {
            noBusGoBack.setVisibility(View.VISIBLE);
            collectionBackwardPoint.setVisibility(View.GONE);
            collectionBackwardPoint.setItems(new ArrayList<>());
        }
        collectionBackwardPoint.setOnItemListener(new TimeBoxView.OnItemListener() {
            @Override
            public void haveSpecialItem(TimeBox timeBox) {
            }

            @Override
            public void onClick(int position, TimeBox o) {

            }
        });
        collectionBackwardPoint.drawItemView();
    }

    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The Handler is tied to the looper of the calling thread; 100 ms after the map is ready,
        // the back-press lock taken in onCreateView is lifted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.unlockBackPress();
            }
        }, 100);
        // map must be set before settingMap, which dereferences it, and before any response can
        // call addMarker.
        map = googleMap;
        settingMap();
        showLoading();
        // The lists are filled from a single response, so load-more is disabled; the loaders are
        // turned off in onGetBusPointSuccess.
        recyclerForwardPoint.loadingOn();
        recyclerForwardPoint.disableLoadMore();
        recyclerBackwardPoint.loadingOn();
        recyclerBackwardPoint.disableLoadMore();
        getPresenter().getBusLocationDetail(busLocationCode, busLineCode);
    }

    private void settingMap() {
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(this);

        map.setIndoorEnabled(false); // dont need indoor map
        // Rotation, zoom buttons, map toolbar, compass and 3D buildings are turned off, leaving
        // the remaining gestures at their defaults.
        UiSettings setting = map.getUiSettings();
        map.setBuildingsEnabled(false);
        setting.setRotateGesturesEnabled(false);
        setting.setZoomControlsEnabled(false);
        setting.setMapToolbarEnabled(false);
        setting.setCompassEnabled(false);
    }

    @Override
    public boolean onMarkerClick(Marker m) {
        // Returning false leaves the map's default marker click behavior in place.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    private void addMarker() {
        // A new MarkerHelper is made on each call, with the scaled icon set on its options before
        // the position is passed.
        MarkerHelper markerHelper = new MarkerHelper(map);
        // getDimensionPixelSize returns pixels, so these are pixel sizes, cast to int for scaling.
        float widthInDP = getResources().getDimensionPixelSize(R.dimen.marker_width);
        float heightInDP = getResources().getDimensionPixelSize(R.dimen.marker_height);
        // The drawable is cast to BitmapDrawable, so the marker resource must be a bitmap image;
        // scaling uses no filtering.
        Bitmap iconLargeMarker = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.ic_marker_bus_location)).getBitmap(), (int) widthInDP, (int) heightInDP, false);
        markerHelper.getOptions().icon(BitmapDescriptorFactory.fromBitmap(iconLargeMarker));
        markerHelper.setLatLng(latLng);
    }

    @Override
    protected Bundle setSaveData() {
        // The keys written here are the ones onLoadSaveData reads back.
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_BUS_POINT_LOCATION_CODE", busLocationCode);
        bundle.putString("BUNDLE_BUS_POINT_LINE_CODE", busLineCode);
        return bundle;
    }

    @Override
    protected void onLoadSaveData(Bundle savedData) {
        super.onLoadSaveData(savedData);
        // Saved codes only fill fields that are still null, so codes given through setData win
        // over restored ones.
        if (busLocationCode == null) {
            busLocationCode = savedData.getString("BUNDLE_BUS_POINT_LOCATION_CODE");
        }
        if (busLineCode == null) {
            busLineCode = savedData.getString("BUNDLE_BUS_POINT_LINE_CODE");
        }
    }
}
