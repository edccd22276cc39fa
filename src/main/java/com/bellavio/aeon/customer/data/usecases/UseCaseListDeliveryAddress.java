/*
 * Declares listing, deleting and updating delivery addresses. Each result goes to a callback typed
 * with its own response class.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeleteDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;

public interface UseCaseListDeliveryAddress extends BaseUseCase {
    void getListDeliveryAddress(DataCallBack<ListDeliveryAddressResponse> dataCallBack);
    /**
     * Delete and update take a whole DeliveryAddressResponse rather than an id.
     */
    void deleteDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse, DataCallBack<DeleteDeliveryAddressResponse> dataCallBack);
    void updateDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse, DataCallBack<UpdateDeliveryAddressResponse> dataCallBack);

}
