/*
 * Trip detail contract with branch, store bus line, line info, review, running-bus and
 * notification lookups. All but getBusLineInfo match signatures in UseCaseBusNotification, so a
 * shared implementation covers them.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineInfoResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseBusTripDetail extends BaseUseCase {
    void getBranchList(DataCallBack<List<Branch>> callback, String lineId);

    void getBusLineByStore(String storeId, DataCallBack<BuslineResponse> callback);

    /**
     * Line info is selected by line id and an int tripType, returned as a BusLineInfoResponse.
     */
    void getBusLineInfo(String lineId, int tripType, DataCallBack<BusLineInfoResponse> callback);

    void getBusReview(String lineId, int page, int limit, DataCallBack<BusReviewResponse> callback);

    void getBusRunning(String lineId, int runType, DataCallBack<List<BusRunningResponse>> callback);

    void getNotificationBus(DataCallBack<BusNotificationResponse> callback);
}
