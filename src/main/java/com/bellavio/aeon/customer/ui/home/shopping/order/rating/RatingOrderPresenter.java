/*
 * Turns a rating request into a RatingOrderParam and hands it to the rating use case, then relays
 * the outcome to the view. Results are dropped when the view is null or stopped, so a screen
 * closed before the response arrives gets no callback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.rating;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.RatingOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.UpdateOrderResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRatingOrder;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class RatingOrderPresenter extends BaseAppPresenter<RatingOrderContract.View, UseCaseRatingOrder>
        implements RatingOrderContract.Presenter<RatingOrderContract.View> {

    @Override
    public void ratingOrder(String order_code, String rate_note, int rate) {
        RatingOrderParam param = new RatingOrderParam(order_code, rate_note, rate);
        getUseCase().ratingOrder(param, new DataCallBack<UpdateOrderResponse>() {
            @Override
            public void onSuccess(UpdateOrderResponse response, String message) {
                doOnRatingOrderSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The base error handling runs first, then the message is passed on to the view.
                super.onError(throwable, message, code);
                doOnRatingOrderError(message);
            }
        });
    }

    private void doOnRatingOrderSuccess() {
        // Both checks guard against a response arriving after the view is detached or stopped.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onRatingOrderSuccess();
    }

    private void doOnRatingOrderError(String messaage) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onRatingOrderError(messaage);
    }
}
