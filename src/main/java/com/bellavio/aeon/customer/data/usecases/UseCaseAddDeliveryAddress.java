/*
 * Contract for adding a delivery address and updating an existing one, each reporting its server
 * response through a DataCallBack, plus a separate profile lookup.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.AddDeliveryAddressParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.AddDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;

public interface UseCaseAddDeliveryAddress extends BaseUseCase {
    void addDeliveryAddress(AddDeliveryAddressParam param,
                            DataCallBack<AddDeliveryAddressResponse> callback);

    /**
     * Update takes a DeliveryAddressResponse as its input, while add takes an
     * AddDeliveryAddressParam.
     */
    void updateDeliveryAddress(DeliveryAddressResponse param,
                            DataCallBack<UpdateDeliveryAddressResponse> callback);


    /**
     * Separate from the inherited getProfile, this profile lookup takes no isAddToDb flag.
     */
    void getProfileInCatch(DataCallBack<ProfileResponse> callback);
}
