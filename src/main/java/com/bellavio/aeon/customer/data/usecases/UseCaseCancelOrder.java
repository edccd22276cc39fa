/*
 * Order cancel contract: load the list of cancel reasons and send a CancelOrderParam, with the
 * result returned as an UpdateOrderResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CancelOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListReasonResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.UpdateOrderResponse;

public interface UseCaseCancelOrder extends BaseUseCase {
    void cancelOrder(CancelOrderParam param, DataCallBack<UpdateOrderResponse> callback);

    void getListReason(DataCallBack<ListReasonResponse> callback);

}
