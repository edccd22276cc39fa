/*
 * Fetches one page of events filtered by status and category id, delivering a ListEventResponse
 * through the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;

public interface UseCaseAeonFair extends BaseUseCase {
    void getEvents(int status, int page, int categoryId, DataCallBack<ListEventResponse> callback);
}
