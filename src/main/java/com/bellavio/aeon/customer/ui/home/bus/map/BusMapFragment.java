/*
 * Shows one bus line on a Google map and tracks its buses live. When the map is ready the line's
 * data is requested through the presenter. A successful result draws stop markers and the route
 * polyline, fits the camera to the route bounds, and turns the line's bus numbers into MQTT
 * topics; the fragment connects once MQTT config arrives. Each MQTT message becomes a Bus whose
 * marker is created or moved and rotated by the bearing from that bus's previous position. The map
 * stays null until onMapReady, which also makes the first data request, and item must be set
 * through newInstance or restored state before views are set up.
 */
package com.bellavio.aeon.customer.ui.home.bus.map;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.base.Strings;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusMapResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusTripResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.TargetResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mqtt.MQTTConfigResponse;
import com.bellavio.aeon.customer.data.model.mqtt.MQTTLocation;
import com.bellavio.aeon.customer.lib.swiperefresh.AppRefresher;
import com.bellavio.aeon.customer.lib.swiperefresh.Refresher;
import com.bellavio.aeon.customer.mqtt.MQTTServices;
import com.bellavio.aeon.customer.ui.home.bus.model.Bus;
import com.bellavio.aeon.customer.ui.other.map.mapUtils.MarkerHelper;
import com.bellavio.aeon.customer.ui.popup.error.PopupErrorFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.BaseDialogFragment;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusMapFragment extends BaseFragment<BusMapContract.Presenter> implements BusMapContract.View, OnMapReadyCallback,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnCameraChangeListener {

    /**
     * Firestore collection used to build the document references rebuilt in
     * setupDataForBusMapView.
     */
    private static final String BUS_LOCATION_COLLECTION = "BUSLOCATION";
    @BindView(R.id.contentLayout)
    LinearLayout contentLayout;
    @BindView(R.id.contentError)
    LinearLayout contentError;
    @BindView(R.id.startView)
    AeonTextView startView;
    @BindView(R.id.endView)
    AeonTextView endView;
    @BindView(R.id.exchangeView)
    FloatingActionButton exchangeView;
    /**
     * Null until onMapReady assigns it; animateCameraToPosition, boundLocations and
     * returnBusLocation check for null before using it.
     */
    private GoogleMap map;
    private SupportMapFragment fraMap;
    private BusTripResponse item;
    private BusMapResponse busMapResponse;
    /**
     * Stop markers keyed by bus location code; the map is emptied on each successful load and
     * refilled by addBusPointMarker.
     */
    private HashMap<String, MarkerHelper> busPointMarkerList = new HashMap<>();
    /**
     * Running-bus markers keyed by bus number, created on a bus's first location and reused for
     * its later positions.
     */
    private HashMap<String, MarkerHelper> busRunningMarkerList = new HashMap<>();
    /**
     * Route lines drawn for the current load, removed and cleared before a new route is added.
     */
    private List<Polyline> directionsPolyline = new ArrayList<>();
    /**
     * Keeps a second line-changed popup from opening while one is showing; the popup's dismiss
     * listener resets it.
     */
    private boolean isShowErrorPopup;
    private Refresher refresher = new AppRefresher();
    /**
     * 1 shows the trip from start name to end name and 2 swaps the labels; the value is sent as
     * the type of every getBusMap request.
     */
    private int currentType = 1;
    private FirebaseFirestore firestore;
    private DocumentReference documentRef;
    private ListenerRegistration registration;
    private List<DocumentReference> documentRefList = new ArrayList<>();
    private List<ListenerRegistration> registrationList = new ArrayList<>();
    /**
     * Last known position per bus number, used to compute the bearing when that bus's next
     * position arrives.
     */
    private HashMap<String, LatLng> lastPositionBusList = new HashMap<>();

    /**
     * The type and trip must be supplied here because setupViews and onMapReady read item without
     * a null check.
     */
    public static BusMapFragment newInstance(int type, BusTripResponse item) {
        return new BusMapFragment().setData(type, item);
    }

    public BusMapFragment setData(int type, BusTripResponse item) {
        this.item = item;
        this.currentType = type;
        return this;
    }

    @Override
    protected Class<BusMapContract.Presenter> providePresenter() {
        return BusMapContract.Presenter.class;
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_bus_map;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getString(R.string.bus_map_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back press stays locked until 100 ms after the map is ready, or until the view is
        // destroyed.
        BaseActivity.lockBackPress();
        FirebaseFirestore.setLoggingEnabled(true);
        firestore = FirebaseFirestore.getInstance();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reloads the current line in the current direction; the pull-to-refresh action and the error
     * layout's retry button both call it.
     */
    private void doRefresh() {
        getPresenter().getBusMap(item.getBusLineCode(), currentType);
    }

    @Override
    protected void beginFlow(View view) {
        // A new map fragment is added each time the flow begins, and getMapAsync reports back to
        // onMapReady on this fragment.
        fraMap = new SupportMapFragment();
        addContent(R.id.frameMap, fraMap);
        fraMap.getMapAsync(this);
    }

    @Override
    protected void setupViews(View view) {
        // With type 2 the labels are swapped, so the trip reads from the end name to the start
        // name.
        startView.setText(currentType == 2 ? item.getEndName() : item.getStartName());
        endView.setText(currentType == 2 ? item.getStartName() : item.getEndName());
        // Each tap toggles the type, so 1 becomes 2 and any other value becomes 1, then swaps the
        // labels to match and reloads map data for the new direction.
        exchangeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onDelayedClick(View view) {
                if (currentType == 1) {
                    currentType = 2;
                    startView.setText(item.getEndName());
                    endView.setText(item.getStartName());
                } else {
                    currentType = 1;
                    startView.setText(item.getStartName());
                    endView.setText(item.getEndName());
                }
                getPresenter().getBusMap(item.getBusLineCode(), currentType);
            }
        });
    }

    @Override
    protected void onViewStart() {
        super.onViewStart();
        startListening();
    }

    /**
     * Binds the refresher to the refreshLayout view; each pull runs doRefresh, and any exception
     * it throws is caught inside the callback.
     */
    private void setupRefresh() {
        refresher.setup(getView(), R.id.refreshLayout, false);
        refresher.onBeginRefresh(() -> {
            try {
                doRefresh();
            } catch (Exception e) {

            }
        });
    }

    @Override
    protected void onViewStop() {
        super.onViewStop();
        refresher.release();
        stopListening();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BaseActivity.unlockBackPress();
        // Closes the MQTT connection opened in onGetMqttConfigSuccess.
        getmMqttServices().onDisconnectMQTTServer();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map run its default marker-click behaviour, centring the marker
        // and opening its info window.
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    private void animateCameraToPosition(LatLng point) {
        if (map != null) {
            // Zoom level 16 is a street-level view.
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        }
    }

    @Override
    public void onGetBusMapSuccess(BusMapResponse data) {
        hideLoading();
        if (data != null) {
            // An error code of 2 opens a single line-changed popup instead of drawing anything;
            // dismissing it clears the flag and runs processErrorBusLine.
            if (data.getErrorCode() == 2) {
                if (!isShowErrorPopup) {
                isShowErrorPopup = true;
                showDialog(PopupErrorFragment.newInstance(getString(R.string.bus_line_changed),
                        getString(R.string.close_dialog),
                        false, 406, new BaseDialogFragment.DismissListener() {
                            @Override
                            public void onDismiss(int action, Object obj) {
                                isShowErrorPopup = false;
                                processErrorBusLine();
                            }
                        }));
                }
            } else {
                if (data.getBusNumbers() != null) {
                    for (String bus : data.getBusNumbers()) {
                        AppLogger.error("Theo dõi tuyến: " + bus);
                    }
                }
                // Live tracking starts only when bus numbers are present: they become the MQTT
                // topics before the config is requested, and the connection is made when the
                // config arrives. The route is drawn either way.
                if (data.getBusNumbers() != null) {
                    getmMqttServices().setTopic(data.getBusNumbers());
                    getPresenter().getMqttConfig();
                }
                doOnShowDataLayout();
                setupDataForBusMapView(data);
            }
        }
    }

    @Override
    public void onGetBusMapError(String message) {
        hideLoading();
        doOnShowErrorLayout(message);
    }

    @Override
    public void onGetMqttConfigSuccess(MQTTConfigResponse data) {
        // The config is applied before connecting, and the message callback is set after the
        // connection call. An exception from building the Bus or drawing it is caught, so it does
        // not reach the MQTT callback.
        if (data != null) {
            getmMqttServices().updateMqttConfig(data);
            getmMqttServices().onConnectMQTTServer();
            getmMqttServices().onSetCallback(new MQTTServices.MQTTMessageCallback() {
                @Override
                public void onNewMessage(String topic, MQTTLocation jsonLocation) {
                    try {
                        Bus item = new Bus(topic, jsonLocation);
                        returnBusLocation(item);
                    } catch (Exception e) {

                    }

                }
            });
        }
    }

    @Override
    public void onGetMqttConfigError(String message) {

    }

    /**
     * A fresh error view replaces any earlier one through removeAllViews. Its retry button runs
     * doRefresh, and the content layout is hidden until the next successful load.
     */
    private void doOnShowErrorLayout(String messege) {
        LinearLayout error = (LinearLayout) View.inflate(getContext(), R.layout.x_layout_gift_detail_error, null);
        error.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        error.findViewById(R.id.btnTryAgain).setOnClickListener(view -> doRefresh());
        ((TextView) error.findViewById(R.id.tvMessage)).setText(messege);
        contentError.setVisibility(View.VISIBLE);
        contentError.removeAllViews();
        contentError.addView(error);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Replaces everything drawn for the previous load. map.clear removes every marker and line
     * from the map, so both marker maps are emptied to match, and running buses reappear when
     * their next location arrives. The document reference list is rebuilt between stopListening
     * and startListening.
     */
    private void setupDataForBusMapView(BusMapResponse data) {
        this.busMapResponse = data;
        busPointMarkerList.clear();
        busRunningMarkerList.clear();
        map.clear();
        stopListening();
        documentRefList.clear();
        documentRefList.add(firestore.collection(BUS_LOCATION_COLLECTION).document("AAA1"));
        startListening();
        addBusPointMarker(data.getTargetLocationList());
        // The old Polyline handles are removed and dropped so that directionsPolyline holds only
        // the route drawn below.
        if (directionsPolyline.size() > 0) {
            for (int i = 0; i < directionsPolyline.size(); i++) {
                directionsPolyline.get(i).remove();
            }
            directionsPolyline.clear();
        }
        if (data.getTargetGps() != null) {
            Direction direction = data.getTargetGps();
            // Reads the first route, so the direction must contain at least one; the camera is
            // fitted to that route's northeast and southwest corners.
            boundLocations(direction.getRouteList().get(0).getBound().getNortheastCoordination().getCoordination(),
                    direction.getRouteList().get(0).getBound().getSouthwestCoordination().getCoordination());
            // Only the polyline step is guarded: if it fails, the error is logged and the map
            // keeps its markers and camera but shows no route line.
            try {
                List<LatLng> decodedPath = direction.getRouteList().get(0).getOverviewPolyline().getPointList();
                directionsPolyline.add(createPolyline(decodedPath,
                        ContextCompat.getColor(getContext(), R.color.colorBlueLink),
                        getResources().getDimensionPixelSize(R.dimen.spaces_tiny), 0));
            } catch (Exception e) {
                logError(e);
            }

        }
    }

    private void doOnShowDataLayout() {
        contentError.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Releases the back press lock taken in onCreateView 100 ms later, after which the map is
        // configured, loading is shown and the first data request is made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.unlockBackPress();
            }
        }, 100);
        map = googleMap;
        settingMap();
        showLoading();
        getPresenter().getBusMap(item.getBusLineCode(), currentType);
    }

    /**
     * Routes marker, map-click and camera events to this fragment. Indoor maps, 3D buildings,
     * rotate gestures, zoom buttons, the map toolbar and the compass are switched off.
     */
    private void settingMap() {
        map.setOnMarkerClickListener(this);
        map.setOnMapClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setIndoorEnabled(false);
        UiSettings uiSettings = map.getUiSettings();
        map.setBuildingsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMapToolbarEnabled(false);
        uiSettings.setCompassEnabled(false);
    }

    /**
     * Scales the bus-location icon to the small_marker width and height on every call, without
     * filtering. The flat option makes the marker lie on the map surface, and the position is
     * handed to a new helper for the map.
     */
    private MarkerHelper addMarker(final LatLng position) {
        final MarkerHelper helper = new MarkerHelper(map);
        int width = getResources().getDimensionPixelSize(R.dimen.small_marker_width);
        int height = getResources().getDimensionPixelSize(R.dimen.small_marker_height);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_marker_bus_location);
        Bitmap smallMarker = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, false);
        helper.getOptions().icon(BitmapDescriptorFactory.fromBitmap(smallMarker))
                .flat(true);
        helper.setLatLng(position);
        return helper;
    }

    /**
     * Keeps one helper per bus number. Each call updates that helper's icon, title and rotation.
     * If the helper already holds a marker, the marker is animated to the new position with a
     * spherical interpolator before the helper's position is set.
     */
    private void addBusRunningMarker(String bus, final LatLng position, float rotation) {
        AppLogger.debug("rotation: ", rotation);
        AppLogger.error("addBusRunningMarker:", bus + " = " + busRunningMarkerList.containsKey(bus));
        if (busRunningMarkerList.get(bus) == null) {
            final MarkerHelper helper = new MarkerHelper(map);
            busRunningMarkerList.put(bus, helper);
        }
        MarkerHelper helper = busRunningMarkerList.get(bus);
        helper.getOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_running))
                .title(bus).rotation(rotation)
                .flat(true);
        if (helper.getRefMarker() != null) {
            MarkerAnimation.animateMarkerToGB(helper.getRefMarker(), position, new LatLngInterpolator.Spherical());
        }
        helper.setLatLng(position);
    }

    /**
     * Rotates by angle degrees using a matrix with filtering, returning a new bitmap sized to the
     * rotated bounds; for example, a 40x20 source turned 90 degrees gives 20x40.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Each target's GPS text is split on commas, with the first part read as latitude and the
     * second as longitude; "10.5,106.7" becomes LatLng(10.5, 106.7). Text that does not parse
     * throws NumberFormatException, and text without a comma throws
     * ArrayIndexOutOfBoundsException. A repeated location code overwrites the earlier map entry.
     */
    private void addBusPointMarker(List<TargetResponse> points) {
        for (int i = 0; i < points.size(); i++) {
            TargetResponse item = points.get(i);
            String[] split = item.getTargetGps().split(",");
            final LatLng position = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            busPointMarkerList.put(item.getBusLocationCode(), addMarker(position));
        }
    }

    private void boundLocations(LatLng latLng, LatLng destination) {
        if (map == null) {
            return;
        }
        AppLogger.debug("data Latlng: ", latLng.toString() + " - " + destination.toString());
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        builder.include(destination);
        // The padding keeps both corners inside the view edges. The camera move runs 200 ms later,
        // with back press locked until it does.
        int padding = getResources().getDimensionPixelSize(R.dimen.space_52);
        final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        try {
            BaseActivity.lockBackPress();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.unlockBackPress();
                    map.moveCamera(cu);
                }
            }, 200);
        } catch (Exception e) {

        }
    }

    /**
     * Centres the camera on start, faces it toward finish, keeps the current zoom and sets tilt to
     * 0.
     */
    private CameraUpdate rotateFollowDirection(LatLng start, LatLng finish) {
        CameraPosition position = new CameraPosition.Builder()
                .bearing(getBearingFrom(start, finish)) // orientation
                .target(start) // Center Set
                .zoom(map.getCameraPosition().zoom) // Zoom
                .tilt(0) // viewing angle
                .build();
        return CameraUpdateFactory.newCameraPosition(position);
    }

    /**
     * Location.bearingTo gives the initial bearing in degrees east of true north, between -180 and
     * 180; from (0,0) to (0,1) it is about 90, and from (0,0) to (1,0) it is about 0.
     */
    private float getBearingFrom(LatLng start, LatLng end) {
        Location startLocation = new Location("starting point");
        startLocation.setLatitude(start.latitude);
        startLocation.setLongitude(start.longitude);

        Location finishLocation = new Location("ending point");
        finishLocation.setLatitude(end.latitude);
        finishLocation.setLongitude(end.longitude);
        logError(startLocation.bearingTo(finishLocation));
        return startLocation.bearingTo(finishLocation);
    }

    /**
     * Draws the points in order as a geodesic line with the given width and colour. The line gets
     * the integer tag and is made clickable.
     */
    private Polyline createPolyline(List<LatLng> decodedPath, int color, float width, int tag) {
        PolylineOptions options = new PolylineOptions();
        options
                .geodesic(true)
                .width(width)
                .color(color);
        for (LatLng item : decodedPath) {
            options.add(item);
        }
        Polyline polyline = map.addPolyline(options);
        polyline.setTag(tag);
        polyline.setClickable(true);
        return polyline;
    }

    private void startListening() {
    }

    @Override
    public void registerBusLocationSuccess(List<ListenerRegistration> data) {
        // Registrations from every call are appended, so the list grows across calls.
        registrationList.addAll(data);
    }

    /**
     * Ignores a null item, a bus with no number, and any position that arrives before the map is
     * ready. A bus seen for the first time gets rotation 0. Later positions get the bearing from
     * the stored position, so moving from (0,0) to (0,0.001) gives about 90 and the marker points
     * east. The new position is stored after drawing, ready for the next message.
     */
    @Override
    public void returnBusLocation(Bus item) {
        if (item != null) {
            if (!Strings.isNullOrEmpty(item.getBus_number())) {
                if (map != null) {
                    LatLng position = item.getPosition();
                    if (lastPositionBusList.get(item.getBus_number()) == null) {
                        item.setRotation(0);
                    } else {
                        item.setRotation(getBearingFrom(lastPositionBusList.get(item.getBus_number()), position));
                    }
                    addBusRunningMarker(item.getBus_number(), position, item.getRotation());
                    lastPositionBusList.put(item.getBus_number(), item.getPosition());
                    AppLogger.error("lastPositionBusList:", item.getBus_number() + "-" + lastPositionBusList.get(item.getBus_number()).toString());
                }
            }
        }
    }

    private void stopListening() {
    }

    @Override
    protected Bundle setSaveData() {
        Bundle instanceStateData = new Bundle();
        // Both values are read back in onLoadSaveData; the trip is restored only when setData has
        // not already supplied one.
        instanceStateData.putInt("BUNDLE_BUS_MAP_TYPE", currentType);
        instanceStateData.putParcelable("BUNDLE_BUS_MAP_BUS_TRIP", item);
        return instanceStateData;
    }

    @Override
    protected void onLoadSaveData(Bundle instanceStateData) {
        super.onLoadSaveData(instanceStateData);
        // The saved type is read whenever the bundle holds one, replacing setData's value or the
        // default.
        if (instanceStateData.containsKey("BUNDLE_BUS_MAP_TYPE")) {
            currentType = instanceStateData.getInt("BUNDLE_BUS_MAP_TYPE");
        }
        if (item == null) {
            item = instanceStateData.getParcelable("BUNDLE_BUS_MAP_BUS_TRIP");
        }
    }
}
