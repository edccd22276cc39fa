/*
 * Declares a use case for loading gifts by category: callers pass a GetGiftByCategory parameter
 * and get the ListGiftResponse through the DataCallBack, since the method returns nothing.
 */
package com.bellavio.aeon.customer.data.usecases.gift;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetGiftByCategory;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.data.usecases.BaseUseCase;

public interface UseCaseListGiftByCategory extends BaseUseCase {

    void getGiftByCategory(GetGiftByCategory getGiftByCategory,
                                    DataCallBack<ListGiftResponse> callback);
}
