/*
 * Defines both sides of the order history screen. The presenter takes a code, a date range, a
 * status and a start/end item window. It reports back a page of orders or an error, together with
 * whether the request was a load-more.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class OrderHistoryContract extends BaseContract {
  public interface View extends BaseView {
    void onGetOrderHistorySuccess(ListOrderResponse listOrderResponse, boolean isLoadMore);
    void onGetOrderHistoryError();
  }

  public interface Presenter<V extends View> extends BasePresenter<V> {
    void getOrderHistory(String code, String from_date, String to_date, int status, int start, int end, boolean isLoadmore);
  }
}
