/*
 * Declares one paged product fetch for an event. It takes a String branch id, int mall id, page
 * and event id, and delivers a ListProductResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;

public interface UseCaseMainDetailAeonFair extends BaseUseCase {
    void getListProductEventByID(String branchID, int mallID, int currentPage, int eventID, DataCallBack<ListProductResponse> dataCallBack);
}
