/*
 * Contract for the order-details screen. The presenter looks up an order by its code.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.details;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.OrderResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class OrderDetailsContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * Products come as raw JSON elements, not typed responses, so the view must parse them
         * itself.
         */
        void onGetOrderDetailsSuccess(OrderResponse orderResponse, List<JsonElement> productResponses);
        /**
         * The error callback carries no details about the failure.
         */
        void onGetOrderDetailsError();
    }

    public interface Presenter<V extends View>  extends BasePresenter<V> {
        void getOrderHistoryByCode(String orderCode);
    }
}
