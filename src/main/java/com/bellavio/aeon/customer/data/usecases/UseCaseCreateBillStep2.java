/*
 * Declares placing an order and clearing the cart, both reporting through a DataCallBack. Both
 * signatures match those in UseCaseCartDetail.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;

public interface UseCaseCreateBillStep2 extends BaseUseCase {
    void createNewOrder(CreateOrderParam createOrderParam, DataCallBack<CreateOderReponse> dataCallBack);

    void removeAllProductInCart(DataCallBack<String> dataCallBack);
}
