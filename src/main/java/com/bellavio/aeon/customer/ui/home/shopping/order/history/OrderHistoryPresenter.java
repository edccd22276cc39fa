/*
 * Forwards order history requests from the view to the order history use case and routes each
 * result back to the view. The callback captures the isLoadmore flag and hands it back unchanged,
 * so the view knows whether to append or replace. Results are dropped when the view has stopped or
 * is gone.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.history;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListOrderResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseOrderHistory;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class OrderHistoryPresenter extends BaseAppPresenter<OrderHistoryContract.View, UseCaseOrderHistory>
  implements OrderHistoryContract.Presenter<OrderHistoryContract.View> {

  public OrderHistoryPresenter() {
  }


  @Override
  public void getOrderHistory(String code, String from_date, String to_date, int status, int start, int end, boolean isLoadmore) {
    getUseCase().getOrderHistory(code, from_date, to_date, status, start, end, new DataCallBack<ListOrderResponse>(){
      @Override
      public void onSuccess(ListOrderResponse result, String message) {
        doOnGetOrderHistorySuccess(result, isLoadmore);
      }

      @Override
      public void onError(Throwable e, String message, int code) {
        // The base callback's error handling runs first, and only then is the view told.
        super.onError(e, message, code);
        doOnGetOrderHistoryError();
      }
    });
  }


  //----------------------------------------
  //   Do
  //----------------------------------------

  private void doOnGetOrderHistoryError(){
    // Dropping the result here means a response that arrives after the view stopped never touches
    // its widgets.
    if (isViewStop())
      return;
    if (getView() == null)
      return ;
    getView().onGetOrderHistoryError();
  }

  private void doOnGetOrderHistorySuccess(ListOrderResponse listOrderResponse, boolean isLoadMore) {
    if (isViewStop())
      return;
    if (getView() == null)
      return ;
    getView().onGetOrderHistorySuccess(listOrderResponse, isLoadMore);
  }

}
