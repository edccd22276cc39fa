/*
 * Loads suggested search keywords and a paged list of events for shopping search.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.KeyWordResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;

public interface UseCaseSearchShopping extends BaseUseCase {
    void getKeywordSearchShopping(DataCallBack<KeyWordResponse> callback);

    /**
     * Events are selected by an integer type and paged by page number and limit.
     */
    void getEvents(int type, int page, int limit, DataCallBack<ListEventResponse> callback);
}
