/*
 * Loads one order's details through the order-details use case and reports the outcome to the
 * view. getOrderHistoryByCode starts the request, and the callback routes a usable response to the
 * success helper and an empty response or a failure to the error helper. Both helpers check that
 * the view is neither stopped nor detached before calling it, so a reply that arrives after the
 * screen goes away is dropped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseOrderDetails;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class OrderDetailsPresenter extends BaseAppPresenter<OrderDetailsContract.View, UseCaseOrderDetails> implements OrderDetailsContract.Presenter<OrderDetailsContract.View> {

    @Override
    public void getOrderHistoryByCode(String orderCode) {
        getUseCase().getOrderByCode(orderCode, new DataCallBack<ListOrderResponse>() {
            @Override
            public void onSuccess(ListOrderResponse data, String message) {
                // Only the first order in param is shown, together with the response's promotion
                // list; a null response or a null or empty param list counts as an error.
                if(data != null && data.getParam() != null && !data.getParam().isEmpty()) {
                    doOnGetOrderDetailsSuccess(data.getParam().get(0), data.getPromotionList());

                } else {
                    doOnGetOrderDetailsError();
                }
            }

            @Override
            public void onError(Throwable t, String responseData, int errorCode) {
                super.onError(t, responseData, errorCode);
                doOnGetOrderDetailsError();
            }
        });
    }

    private void doOnGetOrderDetailsError() {
        if (isViewStop()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        getView().onGetOrderDetailsError();
    }

    private void doOnGetOrderDetailsSuccess(OrderResponse order, List<JsonElement> promotionGranted) {
        if (isViewStop()) {
            return;
        }

        if (getView() == null) {
            return;
        }

        getView().onGetOrderDetailsSuccess(order, promotionGranted);
    }
}
