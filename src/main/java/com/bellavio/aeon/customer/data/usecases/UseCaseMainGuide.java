/*
 * Declares one paged shopping-guide fetch that delivers a ListShoppingGuideResponse to the
 * callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListShoppingGuideResponse;

public interface UseCaseMainGuide extends BaseUseCase {
    void getShoppingGuide(int page, DataCallBack<ListShoppingGuideResponse> dataCallBack);
}
