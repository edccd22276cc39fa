/*
 * Fetches detail for one bus location within a bus line, delivered as a BusPointResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;

public interface UseCaseBusPoint extends BaseUseCase {
    void getBusLocationDetail(String locationId, String busLineId, DataCallBack<BusPointResponse> callback);
}
