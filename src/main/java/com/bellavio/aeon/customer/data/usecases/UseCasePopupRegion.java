/*
 * Declares the one asynchronous operation a region popup needs: it sends an area choice and gets
 * the update result back through a callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AreaParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.UpdateRegionResponse;

public interface UseCasePopupRegion extends BaseUseCase {
    void updateArea(AreaParam param, DataCallBack<UpdateRegionResponse> callBack);
}
