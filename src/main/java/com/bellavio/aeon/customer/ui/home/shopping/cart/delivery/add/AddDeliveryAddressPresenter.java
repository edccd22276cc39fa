/*
 * Drives the add-or-edit delivery address screen. It validates form fields, sends new or edited
 * addresses through the use case, checks the customer address against a store address by distance,
 * searches addresses with Places autocomplete, and loads the cached profile. Every result, whether
 * from a network callback or from validation, passes through a private guarded method. That method
 * discards the result when the view is gone or stopped, so late async answers never reach a closed
 * screen. Its only state of its own is the autocomplete result list, which each successful search
 * empties and refills.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.AddDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AddDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GoogleAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddDeliveryAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.AppLogger;
import com.bellavio.aeon.customer.utils.functions.DeliveryUtils;
import com.bellavio.aeon.customer.utils.functions.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDeliveryAddressPresenter extends BaseAppPresenter<AddDeliveryAddressContract.View, UseCaseAddDeliveryAddress> implements AddDeliveryAddressContract.Presenter<AddDeliveryAddressContract.View> {

    /**
     * The view is handed this same list instance, so its contents are replaced by the next
     * successful search.
     */
    private List<GoogleAddressResponse> list = new ArrayList<>();

    @Override
    public void getProfileInCatch() {
        // handleCallBackSilence wraps the callback. Only onSuccess is supplied here, and it passes
        // the profile to the guarded handler.
        getUseCase().getProfileInCatch(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                onGetProfileSuccess(response);
            }
        }));
    }

    @Override
    public void addDeliveryAddress(String customerName, String customerPhone, String nationalityCode, String cityCode, String
            districtCode, String wardCode, String address, int isDefault, String note, GoogleAddressResponse googleAddressResponse) {
        // All form values and the chosen Places address travel together in one request parameter.
        AddDeliveryAddressParam addDeliveryAddressParam = new AddDeliveryAddressParam(
                customerName, customerPhone, nationalityCode, cityCode, districtCode, wardCode, address, isDefault, note, googleAddressResponse);
        getUseCase().addDeliveryAddress(addDeliveryAddressParam, new DataCallBack<AddDeliveryAddressResponse>() {
            @Override
            public void onSuccess(AddDeliveryAddressResponse response, String message) {
                doOnAddDeliveryAddressSuccess();
            }

            @Override
            public void onError(Throwable e, String message, int errorCode) {
                // The base callback's error handling runs first, and then the message reaches the
                // view's add-address error callback.
                super.onError(e, message, errorCode);
                doOnAddDeliveryAddressError(message);
            }
        });
    }

    @Override
    public void updateDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse) {
        getUseCase().updateDeliveryAddress(deliveryAddressResponse, new DataCallBack<UpdateDeliveryAddressResponse>() {
            @Override
            public void onSuccess(UpdateDeliveryAddressResponse response, String message) {
                doOnUpdateDeliveryAddressSuccess();
            }

            @Override
            public void onError(Throwable e, String message, int errorCode) {
                super.onError(e, message, errorCode);
                doOnUpdateDeliveryAddressError(message);
            }
        });
    }

    @Override
    public void checkDeliveryAddress(final String storeAddress, String customerAddress) {
        // Without a connection the distance lookup is skipped, and the connection error text is
        // shown straight away.
        if (NetworkUtils.isNetworkConnected(getView().getContext())) {
            DeliveryUtils.getDistance(storeAddress, customerAddress,
                    new DeliveryUtils.CheckDistanceCallback() {
                        @Override
                        public void onSuccess(long distance) {
                            // Any successful distance counts as valid; the value itself is not
                            // compared here.
                            doOnAddressTrue();
                        }

                        @Override
                        public void onError(int error) {
                            if (getView() == null) return;
                            // Example: error 0 shows the connection error text, while any other
                            // value, such as 1, shows the address warning text.
                            doOnAddressFail(error == 0 ? getView().getContext()
                                    .getString(R.string.message_connect_error) :
                                    getView().getContext()
                                            .getString(R.string.alert_warning_address_message));
                        }
                    });
        } else {
            doOnAddressFail(getView().getContext().getString(R.string.message_connect_error));
        }
    }

    @Override
    public void searchAddress(PlacesClient placesClient, AutocompleteSessionToken session, String query) {
        // Predictions are limited to Vietnam by country code and tied to the caller's session
        // token.
        FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                .setCountries("VN")
                .setSessionToken(session)
                .setQuery(query)
                .build();
        placesClient.findAutocompletePredictions(request).addOnSuccessListener((response) -> {
            // Clearing first keeps results from an earlier query out of this one.
            list.clear();
            for (AutocompletePrediction prediction : response.getAutocompletePredictions()) {
                Log.d("AAAAA", prediction.getFullText(null).toString());
                // The text getters are passed no style, so they return plain text. Each prediction
                // becomes one GoogleAddressResponse made of full text, place id, primary text and
                // secondary text.
                list.add(gAddress(prediction.getFullText(null).toString(),
                        prediction.getPlaceId(), prediction.getPrimaryText(null).toString(),
                        prediction.getSecondaryText(null).toString()));
            }
            Log.d("AAAAA", String.valueOf(list.size()));
            doGetAddressSuccess(list);
        }).addOnFailureListener((exception) -> {
            // Only ApiException failures reach the view as getAddressFail; other exception types
            // produce no callback.
            if (exception instanceof ApiException) {
                ApiException apiException = (ApiException) exception;
                doGetAddressFail();
                Log.e("AAAAA", "Place not found: " + apiException.getStatusCode());
            }
        });
    }

    @Override
    public void remindAddress() {
        doCompareRemind();
    }

    /**
     * Reached from the silent profile callback. Like the other guarded handlers, it ignores
     * results once the view is gone or stopped.
     */
    private void onGetProfileSuccess(ProfileResponse profile) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetProfileSuccess(profile);
    }

    @Override
    public void checkInputData(String name, String phone, String houseNumber, String ward, String district, String city, Boolean isSelectByG) {
        // The arguments are reordered for isValidateInput, with houseNumber arriving as its
        // address parameter. On failure the view has already received the error code, so nothing
        // more happens here.
        if (isValidateInput(name, phone, city, district, ward, houseNumber, isSelectByG)) {
            doCheckInputDataSuccess();
        }
    }

    /**
     * Checks run in a fixed order (name, phone, city, district, ward, address, then the selection
     * flag) and stop at the first failure, so the view gets exactly one error code per call.
     * Example: a blank name and a blank phone report only code 1.
     */
    private boolean isValidateInput(String name, String phone, String city, String district, String ward, String address, Boolean isSelectByG) {
        if (TextUtils.isEmpty(name)) {
            doCheckInputDataError(1);
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            doCheckInputDataError(20);
            return false;
        }
        if (TextUtils.isEmpty(city)) {
            doCheckInputDataError(6);
            return false;
        }
        if (TextUtils.isEmpty(district)) {
            doCheckInputDataError(7);
            return false;
        }
        if (TextUtils.isEmpty(ward)) {
            doCheckInputDataError(8);
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            doCheckInputDataError(9);
            return false;
        }
        // Even with every text field filled, input fails unless isSelectByG is true.
        if (!isSelectByG) {
            doCheckInputDataError(21);
            return false;
        }
        return true;
    }

    /**
     * This and the following do-prefixed helpers share one guard: with no view, or with a stopped
     * view, the result is discarded silently.
     */
    private void doCheckInputDataSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onInputDataSuccess();
    }

    private void doCheckInputDataError(int error) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onInputDataError(error);
    }

    private void doOnAddDeliveryAddressSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddDeliveryAddressSuccess();
    }

    /**
     * The message is logged even when the view is gone, before the guard discards it.
     */
    private void doOnAddDeliveryAddressError(String message) {
        AppLogger.error("doOnAddDeliveryAddressError " + message);
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddDeliveryAddressError(message);
    }

    private void doOnUpdateDeliveryAddressSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onUpdateDeliveryAddressSuccess();
    }

    private void doOnUpdateDeliveryAddressError(String message) {
        AppLogger.error("doOnUpdateDeliveryAddressError " + message);
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onUpdateDeliveryAddressError(message);
    }

    private void doOnAddressTrue() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddressTrue();
    }

    private void doOnAddressFail(String message) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddressFail(message);
    }

    /**
     * Receives the shared list field itself, not a copy.
     */
    private void doGetAddressSuccess(List<GoogleAddressResponse> list) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().getAddressSuccess(list);
    }

    private void doGetAddressFail() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().getAddressFail();
    }

    private void doCompareRemind() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().remind();
    }

    private GoogleAddressResponse gAddress(String full_add, String place_id, String text, String description) {
        return new GoogleAddressResponse(full_add, place_id, text, description);
    }
}
