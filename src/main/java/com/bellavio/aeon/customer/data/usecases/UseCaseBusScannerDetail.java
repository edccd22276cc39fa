/*
 * Same single driver-detail lookup as UseCaseBusScanner, so one implementation can satisfy both
 * interfaces.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;

public interface UseCaseBusScannerDetail extends BaseUseCase {
    void getDriverDetail(String lineId, DataCallBack<BusScannerResponse> callback);
}
