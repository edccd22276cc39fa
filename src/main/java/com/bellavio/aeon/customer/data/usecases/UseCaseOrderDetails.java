/*
 * Declares one lookup of orders by a String order number, delivered as a ListOrderResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;

public interface UseCaseOrderDetails extends BaseUseCase {
    void getOrderByCode(String orderNo, DataCallBack<ListOrderResponse> dataCallBack);
}
