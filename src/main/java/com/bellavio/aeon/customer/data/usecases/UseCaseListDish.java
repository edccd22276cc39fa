/*
 * Declares one dish request keyed by branch, mall and category, with a DishLoadMoreResponse sent
 * to the callback. branchId is a String here while mallId and categoryId are ints.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore.DishLoadMoreResponse;

public interface UseCaseListDish extends BaseUseCase {
    void getDishLoadmore(String branchId, int mallId, int categoryId, DataCallBack<DishLoadMoreResponse> dataCallBack);
}
