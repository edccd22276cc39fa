/*
 * Contract between the payment step of bill creation and its presenter. The view asks to finish an
 * order, and the presenter answers with an error message, the created order, or a new cart badge
 * count.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2;

import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class CreateBillStep2Contract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * Places the order described by the parameter. The result arrives later through one of the
         * view callbacks.
         */
        void finishOrder(CreateOrderParam createOrderParam);
    }

    public interface View extends BaseView {

        void onCreateNewOrderError(String error);

        void onCreateNewOrderSuccess(CreateOderReponse order);

        void setCartBadge(int cartBadge);
    }

}
