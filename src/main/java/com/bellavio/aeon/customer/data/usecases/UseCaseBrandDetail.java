/*
 * Fetches one Brand by line id and delivers it through the DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;

public interface UseCaseBrandDetail extends BaseUseCase {
    void getBrandDetail(String lineId, DataCallBack<Brand> callback);
}
