/*
 * Bus home contract: load the branch list for a line id, with the callback first and line id last,
 * and load bus notifications.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseBusHome extends BaseUseCase {
    void getBranchList(DataCallBack<List<Branch>> callback, String lineId);

    void getNotificationBus(DataCallBack<BusNotificationResponse> callback);

}
