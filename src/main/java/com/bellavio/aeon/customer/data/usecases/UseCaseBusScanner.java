/*
 * Fetches driver detail for a line id as a BusScannerResponse; UseCaseBusScannerDetail declares
 * the identical method.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;

public interface UseCaseBusScanner extends BaseUseCase {
    void getDriverDetail(String lineId, DataCallBack<BusScannerResponse> callback);
}
