/*
 * Bus rating contract with lookups for store bus lines, branches, notifications, schedules by
 * direction, paged reviews and running buses. Its six methods have the same signatures as those of
 * UseCaseBusRouterDetails and UseCaseBusRouting.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScheduleResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseBusRating extends BaseUseCase {
    void getBusLineByStore(String storeId, DataCallBack<BuslineResponse> callback);

    void getBranchList(DataCallBack<List<Branch>> callback, String lineId);

    void getNotificationBus(DataCallBack<BusNotificationResponse> callback);

    /**
     * Schedule and running-bus lookups both take a line id and an int direction.
     */
    void getBusSchedule(String lineId, int direction, DataCallBack<BusScheduleResponse> callback);

    void getBusReview(String lineId, int page, int limit, DataCallBack<BusReviewResponse> callback);

    void getBusRunning(String lineId, int direction, DataCallBack<List<BusRunningResponse>> callback);
}
