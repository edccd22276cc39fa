/*
 * Extends UseCaseStaticPage rather than BaseUseCase directly and adds a beacon id lookup that
 * reports a BusByBeaconResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.BusByBeaconResponse;

public interface UseCaseFindBus extends UseCaseStaticPage {
    void getBusIdByBeacon(String beaconID, DataCallBack<BusByBeaconResponse> dataBusCallBack);
}
