/*
 * Declares a food search by name string, reporting a ListDishResponse through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;

public interface UseCaseFoodSearch extends BaseUseCase {
    void getFoodSearch(String name, DataCallBack<ListDishResponse> dataCallBack);
}
