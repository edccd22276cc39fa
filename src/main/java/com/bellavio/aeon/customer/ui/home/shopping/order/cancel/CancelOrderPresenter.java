/*
 * Carries out the cancel-order contract by passing each request to the use case with a
 * DataCallBack. Every result goes through a guard method that drops it when no view is attached or
 * the view is stopped; otherwise it calls the matching view method. Error callbacks first run
 * DataCallBack's own onError and then hand only the message to the view, so the throwable and code
 * go no further than that base handling.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.cancel;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CancelOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.ListReasonResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.UpdateOrderResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseCancelOrder;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CancelOrderPresenter extends BaseAppPresenter<CancelOrderContract.View, UseCaseCancelOrder>
        implements CancelOrderContract.Presenter<CancelOrderContract.View>{
    @Override
    public void getListReason() {
        getUseCase().getListReason(new DataCallBack<ListReasonResponse>() {
            @Override
            public void onSuccess(ListReasonResponse response, String messageSuccess) {
                doOnGetReasonSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The base error handling runs before the view is told.
                super.onError(throwable, message, code);
                doOnGetReasonError(message);
            }
        });
    }

    @Override
    public void cancelOrder(String codeOrder, String reason) {
        // Only the order code and the reason text are sent. The reason may be list text or trimmed
        // user input, chosen by the fragment.
        CancelOrderParam param = new CancelOrderParam(codeOrder, reason);
        getUseCase().cancelOrder(param, new DataCallBack<UpdateOrderResponse>() {
            @Override
            public void onSuccess(UpdateOrderResponse response, String messageSuccess) {
                doOnCancelOrderSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnCanCelOrderError(message);
            }
        });
    }

    /**
     * If the view has been detached or stopped by the time the response arrives, the result is
     * dropped. That means hideLoading in the fragment is not called for it.
     */
    private void doOnGetReasonSuccess(ListReasonResponse data){
        if(getView() == null){
            return;
        }
        // A view that is still attached but stopped also gets nothing.
        if(isViewStop()){
            return;
        }
        getView().onGetCancelOrderReasonSuccess(data);
    }

    private void doOnGetReasonError(String messaage){
        if(getView() == null){
            return;
        }
        if(isViewStop()){
            return;
        }
        getView().onGetCancelOrderReasonError(messaage);
    }

    /**
     * The same guard applies to the cancel outcome. A view stopped during the request never pops
     * back or notifies its caller.
     */
    private void doOnCancelOrderSuccess(){
        if(getView() == null){
            return;
        }
        if(isViewStop()){
            return;
        }
        getView().onCancelOrderSuccess();
    }

    private void doOnCanCelOrderError(String messaage){
        if(getView() == null){
            return;
        }
        if(isViewStop()){
            return;
        }
        getView().onCancelOrderError(messaage);
    }
}
