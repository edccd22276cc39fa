/*
 * Fetches one page of brands matching a keyword, returned as a BrandsResponse through the
 * callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;

public interface UseCaseBrandList extends BaseUseCase {
    void getBrands(String keyword, int page, DataCallBack<BrandsResponse> callback);
}
