/*
 * Declares the contract for the cancel-order screen. The presenter loads the list of cancellation
 * reasons and submits a cancel request for an order code. The view gets a success or an error
 * callback for each of those two requests.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListReasonResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class CancelOrderContract extends BaseContract {
    public interface View extends BaseView {
        void onCancelOrderSuccess();

        void onCancelOrderError(String messaage);

        void onGetCancelOrderReasonSuccess(ListReasonResponse listReasonResponse);

        void onGetCancelOrderReasonError(String messaage);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getListReason();

        void cancelOrder(String codeOrder, String reason);
    }
}
