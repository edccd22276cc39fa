/*
 * Fetches bus line reviews one page at a time, with the page number and page size given by the
 * caller.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;

public interface UseCaseBusAllReview extends BaseUseCase {
    void getBusReview(String lineId, int page, int limit, DataCallBack<BusReviewResponse> callback);
}
