/*
 * Declares the same paged event-product fetch as UseCaseMainDetailAeonFair, with identical
 * parameter types and response.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;

public interface UseCaseMainHighLight extends BaseUseCase {
    void getListProductEventByID(String branchID, int mallID, int currentPage, int eventID, DataCallBack<ListProductResponse> dataCallBack);
}
