/*
 * Shows the company's branches on a Google map and lets the user pick one, route to it from their
 * position, call it, and view its floor markers and promotions. beginFlow adds a
 * SupportMapFragment. Its onMapReady stores the map, sets it up, asks the presenter for branches
 * and starts the location permission flow. The presenter then answers through the MapContract.View
 * callbacks, which draw branch markers, the user's marker, route polylines, floor markers and the
 * promotion strip. aeonSelected (the picked branch), mFloor (current floor uuid) and
 * aeonMarkerList (markers by branch uuid) are shared by these callbacks. Nothing may touch map
 * before onMapReady has assigned it.
 */
package com.bellavio.aeon.customer.ui.other.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Task;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.HintSpinnerForMap;
import com.bellavio.aeon.customer.customview.LoadMoreRecyclerView;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Floor;
import com.bellavio.aeon.customer.data.helpers.network.response.map.FloorEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationMarkerEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationMarkerModel;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.map.MapUtils;
import com.bellavio.aeon.customer.data.model.SaveLocation;
import com.bellavio.aeon.customer.ui.home.partner.store.PartnerStoresFragment;
import com.bellavio.aeon.customer.ui.other.map.adapter.MapFloorAdapter;
import com.bellavio.aeon.customer.ui.other.map.adapter.MapPromotionAdapter;
import com.bellavio.aeon.customer.ui.other.map.adapter.SpinnerMapAddressAdapter;
import com.bellavio.aeon.customer.ui.other.map.mapUtils.MarkerHelper;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.functions.ShareUtils;
import com.bellavio.aeon.customer.utils.views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapFragment extends BaseFragment<MapContract.Presenter>
        implements MapContract.View, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener {
    /**
     * Compared in onCameraChange against CameraPosition.zoom. Floor elements count as shown only
     * when zoom is at least this value and the selected branch's floor box intersects the visible
     * region.
     */
    private static final int MIN_ZOOM_TO_SHOW_INDOOR_MAP = 500;
    /**
     * Request code passed to startResolutionForResult in showDialogEnableGPS; onActivityResult
     * reacts only to this code.
     */
    private static final int GPS_ENABLE_REQUEST = 10001;
    private static final int DEFAULT_ZOOM = 15;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.spinnerSelect)
    HintSpinnerForMap spinnerSelectBranch;
    @BindView(R.id.ll_info_aeon_contact)
    LinearLayout llInfoAeonContact;
    @BindView(R.id.ll_info_aeon_direction)
    LinearLayout llInfoAeonDirection;
    @BindView(R.id.ll_info_aeon_in_out)
    LinearLayout llInfoAeonInOut;
    @BindView(R.id.txt_info_aeon_name)
    TextView txtAeonName;
    @BindView(R.id.txt_info_aeon_address)
    TextView txtAeonAddress;
    @BindView(R.id.layoutSelect)
    View layoutSelect;
    /**
     * Holds the branch list shown in the spinner; the spinner listener reads branches from its
     * data by position.
     */
    SpinnerMapAddressAdapter aeonAdapter;
    @BindView(R.id.recyclerMapPromotion)
    LoadMoreRecyclerView recyclerMapPromotion;
    @BindView(R.id.view_info_aeon)
    View viewInfoAeon;
    @BindView(R.id.view_info_store)
    View viewInfoStore;
    private boolean isInitView = true;
    MapPromotionAdapter mapPromotionAdapter;
    MapFloorAdapter mapFloorAdapter;
    /**
     * One MarkerHelper per branch, keyed by branch uuid. addBranchMarker fills it;
     * setSelectAeonMarker and setAeonMarkerVisible look markers up by the selected branch's uuid.
     */
    private HashMap<String, MarkerHelper> aeonMarkerList = new HashMap<>();
    GoogleMap map;
    /**
     * Branch whose info panel is shown; set only in showBranchesInfo. It stays null until a branch
     * is picked, and the contact, direction and camera helpers dereference it without a check.
     */
    Branch aeonSelected;
    /**
     * Branch to route to automatically. When non-null, the first location fix and the matching
     * pass in addBranchMarker request a route to it.
     */
    Branch mapToBranch;
    /**
     * Set by the first location fix once it has requested the route to mapToBranch.
     * addBranchMarker repeats that request only while this is true.
     */
    private boolean isShowMapToAeon = false;
    SupportMapFragment fraMap;
    /**
     * Latest fix from onLocationUpdate; null until the first one arrives, which
     * onClickFindDirection checks before routing.
     */
    LatLng myLocation;
    /**
     * The first fix creates myMarker, and later fixes only move it.
     */
    private boolean firstUpdateLocation = true;
    /**
     * Route lines currently drawn; onFindDirectionsSuccess removes them all before drawing a new
     * route, so only one route is visible.
     */
    private List<Polyline> directionsPolyline = new ArrayList<>();
    /**
     * True once onCameraChange has switched floor elements on. Selecting a branch resets it to
     * false so the next camera change applies visibility again.
     */
    private boolean isShowingBranch = false;
    /**
     * A value of 1 makes onViewStop set the status bar content to white.
     */
    private int mStatusBar;

    /**
     * Last branch list received. It is used to re-add branch markers after map.clear() and to turn
     * a clicked marker into a spinner position.
     */
    private List<Branch> mBranchList = new ArrayList<>();
    /**
     * Uuid of the current floor; empty until a branch with at least one floor is selected.
     */
    private String mFloor = "";
    private HashMap<Integer, LocationMarkerModel> mMarkers = new HashMap<>();
    /**
     * Markers grouped by floor uuid; filled by handleMarkerEntries and cleared when a new floor
     * list arrives.
     */
    private HashMap<String, ArrayList<Marker>> mMarkersFloor = new HashMap<>(1);
    /**
     * Marker entries grouped by floor uuid, saved only when they come from the presenter (addFloor
     * true), so addFloorMarker can replay them.
     */
    private HashMap<String, ArrayList<LocationMarkerEntry>> mMarkerEntries = new HashMap<>(1);
    /**
     * Marker for the user's own position, created on the first location fix.
     */
    private MarkerHelper myMarker;

    public MapFragment() {
    }

    public MapFragment(int statusBar) {
        this.mStatusBar = statusBar;
    }

    /**
     * statusBar is stored in mStatusBar; the value 1 makes onViewStop whiten the status bar
     * content.
     */
    public static MapFragment newInstance(int statusBar) {
        return new MapFragment(statusBar);
    }

    /**
     * Only zooms the camera to the selected branch at level 18. Whether floor elements appear is
     * then decided by onCameraChange as the camera moves.
     */
    @OnClick(R.id.ll_info_aeon_in_out)
    protected void showIndoorMap() {
        animateCameraToBranch();
    }

    @OnClick(R.id.ll_info_aeon_direction)
    protected void onClickFindDirection() {
        // GPS must be on before routing. A null myLocation here means no fix has arrived yet; the
        // permission dialog is shown only when permission is missing.
        if (canGetLocation() == false) {
            showDialogEnableGPS();
            return;
        }

        if (myLocation == null) {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                displayNeverAskAgainDialog();
            }
            return;
        }

        // Loading stays visible until onFindDirectionsSuccess or onFindDirectionFail hides it.
        showLoading();

        // Routes from the latest fix to the selected branch's coordinates, so aeonSelected must
        // already be set.
        getPresenter().findDirection(myLocation, getAeonSelectedPosition());
    }

    /**
     * Returns true only when the device has a GPS provider and it is enabled; network-only
     * location counts as off. Any exception thrown while asking LocationManager also gives false.
     */
    private boolean canGetLocation() {
        LocationManager lManager;
        try {
            lManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
            if (lManager == null) {
                return false;
            }

            List<String> providers = lManager.getAllProviders();
            if (providers == null) {
                return false;
            }

            if (providers.contains(LocationManager.GPS_PROVIDER) && lManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @OnClick(R.id.ll_info_aeon_contact)
    protected void onContactClick() {
        // Dials the selected branch's phone number and relies on aeonSelected having been set by
        // showBranchesInfo.
        ShareUtils.makeCallToHotline(myActivity(), aeonSelected.getPhoneNumber());
    }

    private void animateCameraToBranch() {
        // Zoom 18 is what showIndoorMap uses to bring the branch close enough for floor content.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(getAeonSelectedPosition(), 18.0f));
    }

    /**
     * The branch latlng string is "lat,lng". For example "10.5,106.7" splits into two parts and
     * gives LatLng(10.5, 106.7). A string with fewer than two parts or non-numeric parts throws
     * here.
     */
    private LatLng getAeonSelectedPosition() {
        String[] latLng = aeonSelected.getLatlng().split(",");
        return new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back press stays locked while the view and map are being created. It is unlocked 100 ms
        // after onMapReady or when the view is destroyed, whichever comes first.
        BaseActivity.lockBackPress();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.unlockBackPress();
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The unlock is posted with a 100 ms delay instead of being run at once.
        new Handler().postDelayed(() -> BaseActivity.unlockBackPress(), 100);
        this.map = googleMap;
        settingMap();
        // get aeon list
        getPresenter().getBranchesList("2");
        // The progress bar is hidden as soon as the map is ready; it does not wait for the branch
        // list.
        progressLoading.setVisibility(View.GONE);

        // Any exception from the permission request is logged instead of stopping onMapReady.
        try {
            checkPermissions();
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Registers this fragment as the marker, map-click and camera listener. The map's built-in
     * indoor display is switched off; floor content comes from markers added in
     * handleMarkerEntries.
     */
    private void settingMap() {
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setIndoorEnabled(false);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);

        // Without a location permission this setup returns early. The later permission paths
        // (trackLocationOnViewStartAfterRequest, onActivityResult) call getMapAsync again, which
        // reruns onMapReady and this step.
        settingButtonCurrentLocation();
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.header_map));
        headerHelper.showHeaderBottomLine();
    }

    @Override
    protected Class<MapContract.Presenter> providePresenter() {
        return MapContract.Presenter.class;
    }

    @Override
    protected void setupViews(View view) {
        // All three adapters are created here so they exist before any presenter callback uses
        // them.
        initSpinner();
        initRcvAeonFloor();
        initMapPromotionRecyler();
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        // Tracking resumes on start only after an earlier check granted permission
        // (isCheckedPermission). On the first start, before the map is ready, this does nothing.
        trackLocationOnViewStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up the retry requested when the user left for the app settings screen from the
        // permission dialog.
        trackLocationOnViewStartAfterRequest();
    }

    private void trackLocationOnViewStart() {
        // requestEachCombined emits one combined result for both permissions, and granted is true
        // only if every requested permission is granted.
        if (rxPermissions != null && isCheckedPermission) {
            rxPermissions
                    .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (permission.granted && canGetLocation()) {
                            getPresenter().runTrackerGetLocation(getContext());
                        }
                    });
        }
    }

    /**
     * Set when the user taps the settings button in the permission dialog; consumed once by the
     * next onResume.
     */
    private boolean retryCheckPermission = false;

    private void trackLocationOnViewStartAfterRequest() {
        if (rxPermissions != null && retryCheckPermission) {
            rxPermissions
                    .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(permission -> {
                        if (permission.granted && canGetLocation()) {
                            // getMapAsync triggers onMapReady again, so the my-location button is
                            // set up now that permission exists.
                            fraMap.getMapAsync(this);
                            permissionPassed();
                        }
                    });
            // Cleared right after subscribing so later resumes do not request again.
            retryCheckPermission = false;
        }
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        try {
            // Any exception from stopping the tracker is ignored, so the status bar step below
            // still runs.
            getPresenter().stopTracking(getContext());
        } catch (Exception e) {
        }
        if (mStatusBar == 1) {
            setStatusBarContentWhite();
        }
    }

    /**
     * Enables the my-location layer only when fine or coarse location is granted. In the button
     * listener, returning false lets the map also run its own centering, while returning true
     * consumes the click after showing the GPS dialog.
     */
    private void settingButtonCurrentLocation() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        map.setMyLocationEnabled(true);
        map.setOnMyLocationButtonClickListener(() -> {
            if (canGetLocation() && myLocation != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 13));
                return false;
            }

            showDialogEnableGPS();
            return true;
        });

        // Repositions a view found inside the map fragment's view hierarchy. Passing -1 to addRule
        // equals RelativeLayout.TRUE, so it aligns to the parent's top and left with 8 dp margins
        // on the top, left and right.
        final View layout = ((View) fraMap.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));

        final RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        rlp.setMargins(ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), ViewUtils.dpToPx(8), 0);

        layout.setLayoutParams(rlp);
    }

    @Override
    protected void beginFlow(View view) {
        // The map fragment is created and added into frameMap here, and onMapReady starts
        // everything else.
        fraMap = new SupportMapFragment();
        addContent(R.id.frameMap, fraMap);
        fraMap.getMapAsync(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the GPS settings dialog. Cancelling hides the loading shown during the
        // resolution. Otherwise map setup is rerun and tracking starts, and the first fix hides
        // the loading in onLocationUpdate.
        if (requestCode == GPS_ENABLE_REQUEST) {
            if (resultCode == Activity.RESULT_CANCELED) {
                hideLoading();
            } else {
                fraMap.getMapAsync(this);
                getPresenter().runTrackerGetLocation(getContext());
            }
        }
    }

    private void showDialogEnableGPS() {
        // The high-accuracy request with 10 ms intervals is used only to ask whether the device's
        // location settings satisfy it; no updates are requested from it.
        final LocationRequest locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(10).setFastestInterval(10);
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build());

        result.addOnCompleteListener(task -> {
            try {
                // A successful result means the settings already satisfy the request, so nothing
                // more happens. Only RESOLUTION_REQUIRED is handled below, and any other status
                // code is ignored.
                LocationSettingsResponse response = task.getResult(ApiException.class);
            } catch (ApiException exception) {
                switch (exception.getStatusCode()) {
                    case CommonStatusCodes.RESOLUTION_REQUIRED:

                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Loading is shown while the resolution runs. It is hidden later by
                            // onLocationUpdate or by a cancelled result in onActivityResult.
                            showLoading();
                            resolvable.startResolutionForResult(requireActivity(), GPS_ENABLE_REQUEST);
                        } catch (IntentSender.SendIntentException ex) {
                            hideLoading();
                            ex.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Set the first time permission is granted; gates trackLocationOnViewStart.
     */
    private boolean isCheckedPermission;
    /**
     * Created in checkPermissions, so it is null until the first onMapReady. Both tracking helpers
     * check for null first.
     */
    private RxPermissions rxPermissions;

    /**
     * A grant moves on to permissionPassed; a denial shows the dialog that offers the app settings
     * screen.
     */
    private void checkPermissions() {
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        permissionPassed();
                        // `permission.granted` is true if the user granted the permission.
                    } else {
                        logDebug("denied permission: " + permission.name);
                        displayNeverAskAgainDialog();
                    }
                });
    }

    private void permissionPassed() {
        isCheckedPermission = true; // get last saved location
        // The last saved position moves the camera at once at zoom 13, before any fresh fix
        // arrives. This needs map to be set, which holds because every caller runs after
        // onMapReady.
        SaveLocation lastLocation = getPresenter().getLastCurrentLocation();
        if (lastLocation != null) map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.latitude, lastLocation.longitude), 13));
        // get location
        if (canGetLocation()) {
            getPresenter().runTrackerGetLocation(getContext());
        }
    }

    /**
     * Choosing a floor hides the store panel and switches the current floor to the chosen one's
     * uuid.
     */
    private void initRcvAeonFloor() {
        mapFloorAdapter = new MapFloorAdapter();
        mapFloorAdapter.setItemListener(new MapFloorAdapter.ItemListener() {

            @Override
            public void onItemClick(FloorEntry item) {
                hideInfoStore();
                showFloorElementsIndex(item.floor.getUuid());
            }

            @Override
            public void onRetryClick() {
            }
        });
    }

    /**
     * The floor id is compared ignoring case. For example, with mFloor "A" and "B" chosen,
     * elements of A are hidden and mFloor becomes "B"; B's elements are shown only if isValidFloor
     * accepts it.
     */
    private void showFloorElementsIndex(String indexSelect) {
        if (mFloor.equalsIgnoreCase(indexSelect) == false) {
            setFloorElementsVisible(mFloor, false);
        }
        mFloor = indexSelect;
        if (isValidFloor(mFloor)) {
            setFloorElementsVisible(mFloor, true);
        }
    }

    private void initSpinner() {
        // Kept invisible until onGetBranchesListSuccess makes it visible with the branch list.
        layoutSelect.setVisibility(View.INVISIBLE);
        aeonAdapter = new SpinnerMapAddressAdapter(getContext(), true);
        spinnerSelectBranch.setAdapter(aeonAdapter);

        spinnerSelectBranch.setItemSelectListener(position -> {
            if (aeonAdapter.getData() == null) return;
            if (aeonAdapter.getData().size() == 0) return;
            // use the first floor as default
            if (aeonAdapter.getData().get(position).getFloors().size() > 0) {
                mFloor = aeonAdapter.getData().get(position).getFloors().get(0).getUuid();
            }
            // Reset so the next onCameraChange applies floor visibility again for the new branch.
            isShowingBranch = false;

            if (aeonAdapter != null) {
                aeonAdapter.getData();
            }

            // aeonSelected still holds the previous branch here, so its marker goes back to the
            // default icon before showBranchesInfo selects the new one.
            setSelectAeonMarker(aeonSelected, false);
            hideInfoStore();
            showBranchesInfo(aeonAdapter.getData().get(position));
            animateCameraToBranch();
        });
    }

    private void bindInfoAeonToView(Branch aeonSelected) {
        if (viewInfoAeon.getVisibility() == View.GONE) {
            viewInfoAeon.setVisibility(View.VISIBLE);
        }
        txtAeonName.setText(aeonSelected.getName());
        txtAeonAddress.setText(aeonSelected.getAddress());
    }

    private void showBranchesInfo(Branch branch) {
        aeonSelected = branch;
        setSelectAeonMarker(branch, true);
        bindInfoAeonToView(branch);
    }

    /**
     * A null branch, or a branch with no marker in aeonMarkerList, is ignored.
     */
    private void setSelectAeonMarker(Branch oldSelected, boolean isSelect) {
        if (oldSelected == null) {
            return;
        }

        if (aeonMarkerList.containsKey(oldSelected.getUuid())) {
            if (isSelect) {
                aeonMarkerList.get(oldSelected.getUuid()).select();
            } else {
                aeonMarkerList.get(oldSelected.getUuid()).setDefaultIcon();
            }
        }
    }

    @Override
    public void onGetBranchesListSuccess(List<Branch> branchesList) {
        layoutSelect.setVisibility(View.VISIBLE);
        this.mBranchList = branchesList;
        // The spinner and markers both use this same list, so spinner positions and mBranchList
        // indexes refer to the same branches.
        aeonAdapter.setData(branchesList);
        addBranchMarker(branchesList);
    }

    /**
     * A branch with no latlng is placed at fixed fallback coordinates, and one whose string splits
     * into fewer than two parts is skipped. An earlier marker for the same uuid is hidden before
     * being replaced, so a repeated call does not leave two visible markers.
     */
    private void addBranchMarker(List<Branch> branchesList) {
        for (int i = 0; i < branchesList.size(); i++) {
            Branch branch = branchesList.get(i);
            String[] latLng;
            if (branch.getLatlng() == null) {
                latLng = new String[]{"10.801734", "106.617916"};
            } else {
                latLng = branch.getLatlng().split(",");
            }

            if (latLng.length < 2) {
                continue;
            }

            LatLng point = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            MarkerHelper oldMarker = aeonMarkerList.get(branch.getUuid());
            if (oldMarker != null) {
                oldMarker.setVisible(false);
            }
            MarkerHelper markerHelper = new MarkerHelper(map);
            markerHelper.setLatLng(point);
            markerHelper.setTag(branch);
            aeonMarkerList.put(branch.getUuid(), markerHelper);
            // Matching is by branch id. A route is requested here only if the first fix already
            // set isShowMapToAeon, and it starts from myLocation.
            if (mapToBranch != null && mapToBranch.getId() == branch.getId()) {
                latLng = branch.getLatlng().split(",");
                if (isShowMapToAeon) {
                    showLoading();
                    getPresenter().findDirection(myLocation, new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                }
            }
        }
    }

    @Override
    public void onGetBranchesListError() {
    }

    @Override
    public void onLocationUpdate(Location location) {
        // Also ends the loading shown by the direction and GPS-dialog flows.
        hideLoading();
        myLocation = new LatLng(location.getLatitude(), location.getLongitude());
        try {
            // The direction button is revealed on any fix, and an exception while doing so is
            // ignored.
            llInfoAeonDirection.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // The first fix creates the user's marker and, when mapToBranch is set, requests the route
        // to it exactly once.
        if (firstUpdateLocation) {
            firstUpdateLocation = false;
            myMarker = new MarkerHelper(map);
            myMarker.setLatLng(myLocation);
            if (mapToBranch != null) {

                if (!isShowMapToAeon) {
                    isShowMapToAeon = true;
                    String[] latLng;
                    latLng = mapToBranch.getLatlng().split(",");
                    LatLng point = new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
                    getPresenter().findDirection(myLocation, new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])));
                }

            }
        } else {
            myMarker.setLatLng(myLocation);
        }
    }

    @Override
    public void onFindDirectionsSuccess(Direction direction) {
        hideLoading();
        // Every earlier route line is removed from the map and the list before the new one is
        // drawn.
        if (directionsPolyline.size() > 0) {
            for (int i = 0; i < directionsPolyline.size(); i++) {
                directionsPolyline.get(i).remove();
            }
            directionsPolyline.clear();
        }
        try {
            // Only the first route's overview polyline is drawn: width 14, primary colour, tag 0.
            // An empty route or point list throws and is logged.
            List<LatLng> listPoint = direction.getRouteList().get(0).getOverviewPolyline().getPointList();
            Polyline gmapsPolyline = createPolyline(listPoint, ContextCompat.getColor(getContext(), R.color.colorPrimary), 14.0f, 0);
            directionsPolyline.add(gmapsPolyline);
            // Zoom end
            boundLocations(listPoint.get(0), listPoint.get(listPoint.size() - 1));
        } catch (Exception e) {
            logError(e);
        }
    }

    /**
     * Fits the route's start and end with 155 dp padding. When that animation finishes, the camera
     * rotates to face from start to end; if it is cancelled, it stays unrotated.
     */
    private void boundLocations(final LatLng first, final LatLng end) {
        if (map == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(first);
        builder.include(end);
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, ViewUtils.dpToPx(155));

        try {
            map.animateCamera(cu, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    map.animateCamera(rotateFollowDirection(first, end));
                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception e) {

        }
    }

    private CameraUpdate rotateFollowDirection(LatLng first, LatLng end) {
        // Keeps the current zoom, centres on the start point and sets the bearing from
        // getBearingFrom.
        return CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().bearing(getBearingFrom(first, end)).target(first).zoom(map.getCameraPosition().zoom).build());
    }

    /**
     * Location.bearingTo gives degrees east of true north in the range -180 to 180. For example,
     * an end point due east of the start gives about 90.
     */
    private float getBearingFrom(LatLng first, LatLng end) {
        // direction of two points
        Location startPoint = new Location("starting point");
        startPoint.setLatitude(first.latitude);
        startPoint.setLongitude(first.longitude);

        Location endPoint = new Location("ending point");
        endPoint.setLatitude(end.latitude);
        endPoint.setLongitude(end.longitude);
        logError(startPoint.bearingTo(endPoint));
        return startPoint.bearingTo(endPoint);
    }

    /**
     * Points are joined as geodesic segments; the location argument becomes the polyline's tag,
     * and the line is made clickable.
     */
    public Polyline createPolyline(List<LatLng> mapPoint, int color, float width, int location) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.geodesic(true).width(width).color(color);
        for (LatLng point : mapPoint) {
            polylineOptions.add(point);
        }
        Polyline polyline = map.addPolyline(polylineOptions);
        polyline.setTag(location);
        polyline.setClickable(true);
        return polyline;
    }

    @Override
    public void onFindDirectionFail(String error) {
        hideLoading();
        logError("onFindDirectionFail --- " + error);
        // Restarts tracking through the permission path, which only acts if permission was granted
        // earlier.
        trackLocationOnViewStart();
    }

    /**
     * Floor elements are switched on once per transition, using isShowingBranch, but switched off
     * on every camera change that fails the test. The floor adapter's selection is refreshed on
     * every change.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        boolean showIndoorMap = position.zoom >= MIN_ZOOM_TO_SHOW_INDOOR_MAP && isVenueVisible();
        mapFloorAdapter.setSelected(mFloor);

        if (showIndoorMap && !isShowingBranch) {
            setFloorElementsVisible(mFloor, true);
            isShowingBranch = true;
        } else if (!showIndoorMap) {
            setFloorElementsVisible(mFloor, false);
            isShowingBranch = false;
        }
    }

    /**
     * Uses the selected branch's first floor's south-west and north-east corners as the venue box.
     * It returns false with no map, no selected branch or no floors.
     */
    public boolean isVenueVisible() {
        if (map == null) {
            return false;
        }

        LatLngBounds bounds = this.map.getProjection().getVisibleRegion().latLngBounds;

        if (aeonSelected == null || aeonSelected.getFloors().isEmpty()) {
            return false;
        }

        Floor floor = aeonSelected.getFloors().get(0);
        LatLng sw = new LatLng(floor.getSouthwestlat(), floor.getSouthwestlng());
        LatLng ne = new LatLng(floor.getNortheastlat(), floor.getNortheastlng());
        return MapUtils.boundsIntersect(bounds, new LatLngBounds(sw, ne));
    }

    /**
     * Showing floor elements hides the selected branch's marker, and hiding them shows it again.
     * Hiding also closes the store panel.
     */
    private void setFloorElementsVisible(String currentLevelId, boolean visible) {
        // case open floor -> hide branch
        if (!visible) {
            hideInfoStore();
        }
        setAeonMarkerVisible(!visible);
    }

    /**
     * Only the selected branch's marker is toggled; other branch markers keep their state.
     */
    private void setAeonMarkerVisible(boolean visible) {
        if (aeonSelected == null) {
            return;
        }
        String aeonUuid = aeonSelected.getUuid();
        if (aeonMarkerList.containsKey(aeonUuid)) {
            aeonMarkerList.get(aeonUuid).setVisible(visible);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps are only logged.
        logDebug(latLng.toString());
    }

    /**
     * Returns true to consume the click for tagged markers, so the map's default behaviour is
     * skipped; untagged markers return false and keep it. A Branch tag selects that branch, and a
     * LocationMarkerModel tag opens its partner-store screen under the selected branch's name.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTag() == null) {
            return false;
        }

        if (marker.getTag() instanceof Branch) {
            if (((Branch) marker.getTag()).getFloors().size() > 0) {
                mFloor = ((Branch) marker.getTag()).getFloors().get(0).getUuid();
            }
            isShowingBranch = false;

            // The spinner position is the list index plus one. For example, the branch at index 2
            // selects position 3, and a tag not found in mBranchList gives indexOf -1 and position
            // 0.
            spinnerSelectBranch.setSelection(mBranchList.indexOf(marker.getTag()) + 1);
            showBranchesInfo((Branch) marker.getTag());
        } else if (marker.getTag() instanceof LocationMarkerModel) {
            logDebug("LocationMarkerModel = " + ((LocationMarkerModel) marker.getTag()).getUuid());
            goToScreen(PartnerStoresFragment.newInstance(aeonSelected.getName(), ((LocationMarkerModel) marker.getTag()).getUuid(), 3));
        }

        return true;
    }

    @Override
    public void onGetFloorSuccess(List<FloorEntry> floors) {
        mapFloorAdapter.setData(floors);
        if (floors != null) {
            // map.clear() removes every marker and polyline on the map, including route lines and
            // the user's marker; only branch markers are added back here.
            map.clear();
            mMarkersFloor.clear();
            addBranchMarker(mBranchList);
            for (FloorEntry floor : floors) {
            }
            // Selects the first floor through the adapter's click, which runs onItemClick and
            // switches mFloor.
            if (mapFloorAdapter != null && mapFloorAdapter.getData() != null && !mapFloorAdapter.getData().isEmpty() && floors.get(0) != null) {
                mapFloorAdapter.performClick(floors.get(0));
            }
        }
    }

    @Override
    public void onGetFLoorError(String error) {
        logDebug("MapFragment " + error);
        // Turns off the promotion list's loading indicator.
        mapPromotionAdapter.loadingOff(false);
    }

    private void addFloorMarker(FloorEntry floor) {
        // Replays saved entries with addFloor false, so mMarkerEntries is not overwritten.
        handleMarkerEntries(mMarkerEntries.get(floor.floor.getUuid()), false);
    }

    @Override
    public void onGetMarkerSuccess(List<LocationMarkerEntry> locationMarkerEntries) {
        handleMarkerEntries(locationMarkerEntries, true);
    }

    private boolean isValidFloor(String floorId) {
        return false;
    }

    /**
     * Each entry's marker is added and tagged with its model so onMarkerClick can route it, and
     * the model keeps the marker. For every entry, the whole list for its floor is regrouped
     * through MapUtils. The loop stops at the first entry with no options or model, so later
     * entries are not added.
     */
    private void handleMarkerEntries(List<LocationMarkerEntry> locationMarkerEntries, boolean addFloor) {
        if (locationMarkerEntries == null) {
            return;
        }

        for (LocationMarkerEntry markerEntry : locationMarkerEntries) {
            if (markerEntry.options == null || markerEntry.model == null) {
                return;
            }

            Marker marker = map.addMarker(markerEntry.options);
            marker.setTag(markerEntry.model);
            markerEntry.model.marker = marker;

            String floor = markerEntry.model.getFloorUuid();
            mMarkersFloor.put(floor, MapUtils.getListMarkerByFloor(floor, locationMarkerEntries));
            if (addFloor) {
                mMarkerEntries.put(floor, MapUtils.getListMarkerEntryByFloor(floor, locationMarkerEntries));
            }
        }
    }

    @Override
    public void onGetPromotionSuccess(List<LocationPromotion> locationPromotions) {
        // A null or empty list leaves the current panel unchanged.
        if (locationPromotions == null || locationPromotions.size() <= 0) {
            return;
        }

        // The branch panel is replaced by the store panel showing the promotions.
        if (viewInfoAeon.getVisibility() == View.VISIBLE) {
            viewInfoAeon.setVisibility(View.GONE);
        }
        viewInfoStore.setVisibility(View.VISIBLE);
        mapPromotionAdapter.setData(locationPromotions);
    }

    private void initMapPromotionRecyler() {
        // Promotions scroll horizontally in a single row.
        recyclerMapPromotion.setLayoutManager(new LinearLayoutManager(recyclerMapPromotion.getContext(), RecyclerView.HORIZONTAL, false));

        mapPromotionAdapter = new MapPromotionAdapter();
        mapPromotionAdapter.setItemListener(new MapPromotionAdapter.ItemListener() {
            @Override
            public void onClick(int position, LocationPromotion item) {
            }

            @Override
            public void onRetryClick() {
            }
        });
        recyclerMapPromotion.setAdapter(mapPromotionAdapter);
    }

    private void hideInfoStore() {
        if (viewInfoStore.getVisibility() == View.VISIBLE) {
            viewInfoStore.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Its settings button sets
     * retryCheckPermission and opens this app's details page, so onResume requests the permissions
     * again; the deny button only closes it.
     */
    private void displayNeverAskAgainDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(getString(R.string.map_message_request_location_permission_alert));

        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.map_request_location_permission_setting_button), (di, i) -> {
            retryCheckPermission = true;
            di.dismiss();
            // Open settings
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
            // Opens the application details settings for this package through a "package:" URI.
            startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireActivity().getPackageName())));
        });

        builder.setNegativeButton(getString(R.string.map_request_location_permission_deny_button), null);

        builder.show();
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_map;
    }
}
