/*
 * Declares one operation, fetching shopping categories, whose result arrives as a
 * CategoryShoppingResponse through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;

public interface UseCaseCategory extends BaseUseCase{
    void getCategoryShopping(DataCallBack<CategoryShoppingResponse> dataCallBack);
}
