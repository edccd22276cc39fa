/*
 * Bus notification contract combining line, branch, review and running-bus lookups with paged
 * per-line notifications, adding a line notification, and checking notifications. Several methods
 * share exact signatures with UseCaseBusLine and UseCaseBusTripDetail, so one implementation can
 * serve them.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseBusNotification extends BaseUseCase {
    void getBranchList(DataCallBack<List<Branch>> callback, String lineId);

    void getNotificationBus(DataCallBack<BusNotificationResponse> callback);

    void getBusLineByStore(String storeId, DataCallBack<BuslineResponse> callback);

    void getBusNotification(String lineId, int page, DataCallBack<BusLineNotificationsResponse> callback);

    /**
     * Adding a notification returns the same BusLineNotificationsResponse type as the paged
     * listing above.
     */
    void addBusLineNotification(BusLineNotificationParam param, DataCallBack<BusLineNotificationsResponse> callback);

    /**
     * Takes no inputs and returns a list of CheckBusNotificationResponse entries.
     */
    void checkBusNotification(DataCallBack<List<CheckBusNotificationResponse>> callback);

    void getBusReview(String lineId, int page, int limit, DataCallBack<BusReviewResponse> callback);

    /**
     * The int argument is named runType here but direction in UseCaseBusRating; the types match,
     * so one implementation satisfies both.
     */
    void getBusRunning(String lineId, int runType, DataCallBack<List<BusRunningResponse>> callback);
}
