/*
 * Bus line contract: load bus lines for a store id, the branch list for a line id, and bus
 * notifications. The last two have the same signatures as in UseCaseBusHome, so one class can
 * implement both.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseBusLine extends BaseUseCase {
    void getBusLineByStore(String storeId, DataCallBack<BuslineResponse> callback);

    void getBranchList(DataCallBack<List<Branch>> callback, String lineId);

    void getNotificationBus(DataCallBack<BusNotificationResponse> callback);
}
