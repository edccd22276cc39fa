/*
 * Declares one dish-detail request by int branch and category ids, delivering a ListDishResponseV2
 * to the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ListDishResponseV2;

public interface UseCaseListMainDish extends BaseUseCase {
    void getDishsDetail(int branchID, int categoryId, DataCallBack<ListDishResponseV2> dataCallBack);
}
