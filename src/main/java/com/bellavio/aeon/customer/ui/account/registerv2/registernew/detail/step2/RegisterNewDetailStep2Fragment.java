/*
 * Runs the second registration screen, where the user picks province, district and ward through
 * picker dialogs, types a street address and chooses a store from a spinner. Continue sends the
 * collected codes to the presenter, whose success callback writes them into mBundle and opens step
 * 3 with it. The store list is loaded in setupViews, and once a location fix arrives the presenter
 * is asked to re-sort it, with onUpdateListStore receiving the list. mBundle carries all the
 * state: it holds earlier steps' data, is saved and restored across recreation, and setDataBundle
 * reads it back to refill the fields and the store selection.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.customview.AeonButton;
import com.bellavio.aeon.customer.customview.AeonEditText;
import com.bellavio.aeon.customer.customview.AeonTextView;
import com.bellavio.aeon.customer.customview.HintSpinner;
import com.bellavio.aeon.customer.customview.OnClickListener;
import com.bellavio.aeon.customer.customview.TextChangedListener;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.account.register.detail.adapter.SpinnerStoreAdapter;
import com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3.RegisterNewDetailStep3Fragment;
import com.bellavio.aeon.customer.ui.address.country.CountryFragment;
import com.bellavio.aeon.customer.ui.address.district.DistrictFragment;
import com.bellavio.aeon.customer.ui.address.province.ProvinceFragment;
import com.bellavio.aeon.customer.ui.address.ward.WardFragment;
import com.bellavio.aeon.customer.ui.other.profile.events.ChooseAddressModel;
import com.bellavio.aeon.customer.ui.xbase.BaseFragment;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.data.JSON;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterNewDetailStep2Fragment extends BaseFragment<RegisterNewDetailStep2Contract.Presenter> implements RegisterNewDetailStep2Contract.View {
    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult only reacts
     * to this value.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Request code handed to startResolutionForResult when the device's location settings do not
     * satisfy the request.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;

    @BindView(R.id.btn_continue_register)
    AeonButton btnContinueRegister;
    @BindView(R.id.edt_city_new_member)
    AeonTextView edtInputCity;
    @BindView(R.id.edt_input_district_new_member)
    AeonTextView edtInputDistrict;
    @BindView(R.id.edt_input_ward_new_member)
    AeonTextView edtInputWard;
    @BindView(R.id.edt_input_address_num)
    AeonEditText edtInputAddressNum;
    @BindView(R.id.spinner_store)
    HintSpinner spinnerStore;
    /**
     * Holds the stores shown by spinnerStore; the item listener and setDataBundle both read its
     * data list.
     */
    private SpinnerStoreAdapter storeAdapter;

    /**
     * Updates are asked for every 10 s and accepted as often as every 5 s, though they stop after
     * the first non-null fix.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    private FusedLocationProviderClient mFusedLocationClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    private Location mCurrentLocation;
    /**
     * -1 means no store has been chosen yet; it is sent to the presenter as is, and it lets
     * onUpdateListStore auto-select a store only while nothing is chosen.
     */
    private int selectStoreCode = -1;
    /**
     * Arguments from the previous step; this step adds its own keys to the same Bundle before
     * passing it on, and setSaveData saves it.
     */
    private Bundle mBundle;
    /**
     * Set once the settings resolution dialog has been shown, so it appears at most once per
     * fragment instance.
     */
    private boolean isAskLocation = false;
    /**
     * True once a location fix has been used; beginFlow then skips starting updates again.
     */
    private boolean getLocation = false;
    /**
     * Latest address selection, from the picker dialogs, the sticky event or the decoded bundle;
     * its province, district and ward may each be null until picked.
     */
    private ChooseAddressModel adddressInforModel;

    public static RegisterNewDetailStep2Fragment newInstance(Bundle data) {
        return new RegisterNewDetailStep2Fragment().setData(data);
    }

    /**
     * Returns this so newInstance can build and fill the fragment in one expression.
     */
    private RegisterNewDetailStep2Fragment setData(Bundle data) {
        this.mBundle = data;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.lifecycle(this, "onStart:" + getUserVisibleHint());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location updates end whenever the fragment stops, so no fix is requested while it is off
        // screen.
        stopLocationUpdates();
        AppLogger.lifecycle(this, "onStop:" + getUserVisibleHint());
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.lifecycle(this, "onResume:" + getUserVisibleHint());
    }

    @Override
    protected int provideLayout() {
        return R.layout.fragment_registerv2_new_detail_step2;
    }

    @Override
    protected Class<RegisterNewDetailStep2Contract.Presenter> providePresenter() {
        return RegisterNewDetailStep2Contract.Presenter.class;
    }

    @Override
    protected void setupNavigationTitle() {
        headerHelper.enableHeader(getResources().getString(R.string.register_new_member_title));
    }

    @Override
    protected void setupViews(android.view.View rootView) {
        AddressUtils.getListProvinceWithoutCallBack(getContext());
        // Any edit of the street address re-enables Continue; the code here only ever enables the
        // button.
        TextChangedListener textChangedListener = new TextChangedListener() {
            @Override
            public void onTextChanged(String contents) {
                btnContinueRegister.setEnabled(true);
            }
        };
        edtInputAddressNum.addTextChangedListener(textChangedListener);
        // Picker dialogs report back here; only result code 1 carrying a ChooseAddressModel is
        // handled, and a level that is null clears its field.
        setDismissDialogListener((resultCode, data) -> {
            switch (resultCode) {
                case 1:
                    if (data != null && data instanceof ChooseAddressModel) {
                        adddressInforModel = (ChooseAddressModel) data;
                        edtInputCity.setText(adddressInforModel.province == null ? "" : adddressInforModel.province.getName());
                        edtInputDistrict.setText(adddressInforModel.district == null ? "" : adddressInforModel.district.getName());
                        edtInputWard.setText(adddressInforModel.ward == null ? "" : adddressInforModel.ward.getName());
                        btnContinueRegister.setEnabled(true);
                    }
                    break;
            }
        });
        setupCLick();
        initSpinner();
        // Stores are loaded with the fixed province code "1", not the chosen province;
        // onGetStoreSuccess then fills the spinner.
        getPresenter().getListStore("1");
    }

    @Override
    protected void beginFlow(android.view.View rootView) {
        // Fine-location permission comes first; without it the prompt is shown and
        // onRequestPermissionsResult starts updates once granted.
        if (checkPermissions()) {
            if (!getLocation) {
                startLocationUpdates();
            }
        } else {
            requestPermissions();
        }
    }

    private void initSpinner() {
        storeAdapter = new SpinnerStoreAdapter(getContext(), true);
        spinnerStore.setAdapter(storeAdapter);
        // Records the code of the tapped store, which doCheckInputData later sends to the
        // presenter.
        spinnerStore.setItemSelectListener(position -> {
            selectStoreCode = storeAdapter.getData().get(position).code;
        });
    }

    /**
     * The district and ward fields fall back to an earlier picker until the levels above them have
     * text, so these three fields are always filled top-down.
     */
    private OnClickListener onClick = new OnClickListener() {
        @Override
        public void onDelayedClick(View view) {
            switch (view.getId()) {
                case R.id.btn_continue_register:
                    doCheckInputData();
                    break;
                case R.id.edt_city_new_member:
                    showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    break;
                case R.id.edt_input_district_new_member:
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    } else {
                        // The district picker gets the current province and district from
                        // adddressInforModel, each null when nothing is chosen yet.
                        showDialog(DistrictFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel != null ? adddressInforModel.district : null, getDismissDialogListener()));
                    }
                    break;
                case R.id.edt_input_ward_new_member:
                    if (TextUtils.isEmpty(edtInputCity.getText().toString())) {
                        showDialog(ProvinceFragment.newInstance(adddressInforModel != null ? adddressInforModel.province : null, getDismissDialogListener()));
                    } else if (TextUtils.isEmpty(edtInputDistrict.getText().toString())) {
                        showDialog(DistrictFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel != null ? adddressInforModel.district : null, getDismissDialogListener()));
                    } else {
                        showDialog(WardFragment.newInstance(adddressInforModel == null ? null : adddressInforModel.province, adddressInforModel == null ? null : adddressInforModel.district, adddressInforModel != null ? adddressInforModel.ward : null, getDismissDialogListener()));
                    }
                    break;
                case R.id.edt_input_region:
                    showDialog(CountryFragment.newInstance(getDismissDialogListener()));
                    break;
            }
        }
    };

    /**
     * Wires the button and the three address fields to onClick; the street field only has the text
     * listener.
     */
    private void setupCLick() {
        btnContinueRegister.setOnClickListener(onClick);
        edtInputCity.setOnClickListener(onClick);
        edtInputDistrict.setOnClickListener(onClick);
        edtInputWard.setOnClickListener(onClick);
    }

    /**
     * Missing address parts go out as empty strings so the presenter sees them as blank; for
     * example, with only a province picked, wardCode and districtCode are "" and cityCode is that
     * province's code.
     */
    private void doCheckInputData() {
        RegisterNewDetailStep2Contract.Presenter presenter = getPresenter();
        // getText() must be non-null here, or requireNonNull throws.
        String addressNum = Objects.requireNonNull(edtInputAddressNum.getText()).toString().trim();
        String wardCode = (adddressInforModel != null && adddressInforModel.ward != null) ? adddressInforModel.ward.getCode() : "";
        String districtCode = (adddressInforModel != null && adddressInforModel.district != null) ? adddressInforModel.district.getCode() : "";
        String cityCode = (adddressInforModel != null && adddressInforModel.province != null) ? adddressInforModel.province.getCode() : "";
        presenter.checkInputData(addressNum, wardCode, districtCode, cityCode, selectStoreCode);
    }

    /**
     * Sticky, so an address posted before this fragment registered is still delivered, on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ChooseAddressModel data) {
        // A null province, district or ward throws inside the try; fields set before it keep their
        // new text and the error is only logged.
        try {

            adddressInforModel = data;
            edtInputCity.setText(data.province.getName());
            edtInputDistrict.setText(adddressInforModel.district.getName());
            edtInputWard.setText(adddressInforModel.ward.getName());
        } catch (Exception e) {
            logError(e);
        }
        // Reached whether or not the fields were filled, since the catch does not return.
        removeEvent(data);
    }

    @Override
    public void onInputDataError(int code) {
        switch (code) {
            case 6:
                showErrorPopup(getString(R.string.message_register_city_blank));
                break;
            case 8:
                showErrorPopup(getString(R.string.message_register_ward_blank));
                break;
            case 7:
                showErrorPopup(getString(R.string.message_register_district_blank));
                break;
            case 9:
                showErrorPopup(getString(R.string.message_register_address_blank));
                break;
            case 19:
                showErrorPopup(getString(R.string.registrationstore_error_message));
                break;
        }
    }

    @Override
    public void onInputDataSuccess() {
        // saveDataRegister writes this step's values into mBundle, and that same Bundle becomes
        // step 3's arguments.
        goToScreen(RegisterNewDetailStep3Fragment.newInstance(saveDataRegister()));
    }

    @Override
    public void onGetStoreSuccess(List<Branch> storeList) {
        // setDataBundle runs only after the adapter has data, because a saved store can only be
        // selected once the list exists.
        storeAdapter.setData(storeList);
        setDataBundle();
    }

    @Override
    public void onGetStoreError() {

    }

    @Override
    public void onUpdateListStore(List<Branch> storeList) {
        // Receives the re-sorted list; a null list leaves the spinner as it was.
        try {
            if (storeList != null) {
                storeAdapter.setData(storeList);
                // With no store chosen yet, the first store of the new list is selected (position
                // 1, after the hint); post runs the selection on a later main-thread pass, after
                // setData.
                if (storeList.size() > 0 && selectStoreCode == -1) {
                    spinnerStore.post(() -> spinnerStore.setSelection(1));
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads province, ward and district without null checks, so it needs a complete address; it is
     * only called from onInputDataSuccess.
     */
    private Bundle saveDataRegister() {
        mBundle.putString("BUNDLE_CITY", adddressInforModel.province.getCode());
        mBundle.putString("BUNDLE_WARD", adddressInforModel.ward.getCode());
        mBundle.putString("BUNDLE_DISTRICT", adddressInforModel.district.getCode());
        mBundle.putString("BUNDLE_ADDRESS", Objects.requireNonNull(edtInputAddressNum.getText()).toString().trim());
        mBundle.putInt("BUNDLE_STORE_CODE", selectStoreCode);
        // The whole model is stored as JSON so setDataBundle can rebuild it, names included, when
        // this step is shown again.
        mBundle.putString("BUNDLE_ADDRESS_INFO", JSON.encode(adddressInforModel));
        return mBundle;
    }

    private void createLocationCallback() {
        // A fresh client, settings client, request and callback are built on every call, so each
        // startLocationUpdates replaces the previous ones.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(myActivity());
        mSettingsClient = LocationServices.getSettingsClient(myActivity());
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // Only the batch's last location is used; a null one leaves updates running until
                // a usable fix arrives.
                mCurrentLocation = locationResult.getLastLocation();

                if (mCurrentLocation != null) {
                    getLocation = true;
                    getPresenter().sortListStore(mCurrentLocation);
                    // One fix is enough: updates stop right after the sort request, and
                    // getLocation keeps beginFlow from restarting them.
                    stopLocationUpdates();
                    // Sorting changes store positions, so the saved selection is re-applied by
                    // code once this step has saved data to restore.
                    if (mBundle != null && mBundle.containsKey("BUNDLE_ADDRESS_INFO")) {
                        setDataBundle();
                    }
                }

            }
        };
        // The settings check is built from the same LocationRequest, so it tests exactly what will
        // be requested.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        createLocationCallback();
        // Updates start only if the device settings satisfy the request; the success listener
        // requests them on the current thread's looper.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(myActivity(), locationSettingsResponse -> mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper()))
                .addOnFailureListener(myActivity(), e -> {
                    // The failure is cast to ApiException and only RESOLUTION_REQUIRED is acted
                    // on; any other status leaves location off with no prompt.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                // Ask the user to enable location settings only once
                                if (!isAskLocation) {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(super.getActivity(), REQUEST_CHECK_SETTINGS);
                                    isAskLocation = true;
                                }
                            } catch (IntentSender.SendIntentException sie) {

                            }
                            break;
                    }
                });
    }


    private void stopLocationUpdates() {
        // Guarded because updates may never have started (no client yet) or the fragment may no
        // longer have an activity.
        if (mFusedLocationClient != null && myActivity() != null) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                    .addOnCompleteListener(myActivity(), task -> {

                    });
        }
    }

    private boolean checkPermissions() {
        // Only fine location is checked and requested.
        int permissionState = ContextCompat.checkSelfPermission(myActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        super.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result or a denial leaves location off, so the store list keeps the order
            // it was loaded in.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates();
            }
        }
    }

    @NonNull
    @Override
    protected Bundle setSaveData() {
        // mBundle is nested under BUNDLE_EXTRA so onLoadSaveData can take it back after
        // recreation.
        Bundle stateData = new Bundle();
        stateData.putBundle("BUNDLE_EXTRA", mBundle);
        return stateData;
    }

    @Override
    protected void onLoadSaveData(@Nullable Bundle savedInstanceState) {
        super.onLoadSaveData(savedInstanceState);
        // Arguments set through newInstance win; the saved copy is used only when the recreated
        // fragment has none.
        if (mBundle == null) {
            mBundle = savedInstanceState.getBundle("BUNDLE_EXTRA");
        }
    }

    private void setDataBundle() {
        if (mBundle != null) {
            try {
                // If any address part in the decoded model is null, its name lookup throws; the
                // rest, store selection included, is skipped and the error logged.
                adddressInforModel = JSON.decode(mBundle.getString("BUNDLE_ADDRESS_INFO"), ChooseAddressModel.class);
                edtInputCity.setText(adddressInforModel != null ? adddressInforModel.province.getName() : "");
                edtInputDistrict.setText(adddressInforModel != null ? adddressInforModel.district.getName() : "");
                edtInputWard.setText(adddressInforModel != null ? adddressInforModel.ward.getName() : "");
                edtInputAddressNum.setText(mBundle.getString("BUNDLE_ADDRESS"));
                if (!storeAdapter.getData().isEmpty()) {
                    for (int i = 0; i < storeAdapter.getData().size(); i++) {
                        // getInt gives 0 when no store code is saved. Example: store code 42 found
                        // at list index 3 selects spinner position 4.
                        if (storeAdapter.getData().get(i).code == mBundle.getInt("BUNDLE_STORE_CODE")) {
                            // Spinner position 0 is the hint
                            spinnerStore.setSelection(i + 1);
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
        }
    }
}
