/*
 * Submits a rating for an order, and the result is reported back as an UpdateOrderResponse through
 * the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.RatingOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.UpdateOrderResponse;

public interface UseCaseRatingOrder extends BaseUseCase {
    void ratingOrder(RatingOrderParam param, DataCallBack<UpdateOrderResponse> callback);
}
