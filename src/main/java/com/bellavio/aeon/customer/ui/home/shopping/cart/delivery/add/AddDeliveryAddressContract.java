/*
 * Declares both sides of the add-or-edit delivery address screen: the requests the screen can make
 * of its presenter, and the view callbacks through which results come back. Each request is
 * answered by a success or failure pair. For example, checkInputData answers with
 * onInputDataSuccess or onInputDataError, and searchAddress with getAddressSuccess or
 * getAddressFail.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.add;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.GoogleAddressResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class AddDeliveryAddressContract extends BaseContract {

    public interface View extends BaseView {

        void remind();

        void onGetProfileSuccess(ProfileResponse profile);

        void onInputDataSuccess();

        /**
         * error is a numeric code that identifies which validation check failed.
         */
        void onInputDataError(int error);

        void onAddDeliveryAddressSuccess();

        void onAddDeliveryAddressError(String message);

        void onUpdateDeliveryAddressSuccess();

        void onUpdateDeliveryAddressError(String message);

        void onAddressTrue();

        void onAddressFail(String message);

        /**
         * Receives one entry per autocomplete prediction for the latest query.
         */
        void getAddressSuccess(List<GoogleAddressResponse> list);

        void getAddressFail();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void remindAddress();

        void getProfileInCatch();

        void addDeliveryAddress(String customerName, String customerPhone, String nationalityCode, String cityCode, String
                districtCode, String wardCode, String address, int isDefault, String note, GoogleAddressResponse googleAddress);

        void updateDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse);

        void checkDeliveryAddress(String storeAddress, String customerAddress);

        /**
         * The session token is passed into each autocomplete request, so successive queries share
         * one Places session.
         */
        void searchAddress(PlacesClient placesClient, AutocompleteSessionToken session, String query);

        void checkInputData(String name, String phone, String houseNumber, String ward, String district, String city, Boolean isSelectByG);
    }
}
