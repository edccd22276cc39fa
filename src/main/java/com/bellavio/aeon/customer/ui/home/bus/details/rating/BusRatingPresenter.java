/*
 * Fetches bus reviews for the rating screen and passes the outcome to its view. getBusReview
 * forwards the line code and range to the use case through handleCallBackSilence(false, ...), and
 * each result goes through a helper that skips the view when it is detached or stopped.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.rating;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusRating;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusRatingPresenter extends BaseAppPresenter<BusRatingContract.View, UseCaseBusRating> implements BusRatingContract.Presenter<BusRatingContract.View> {

    @Override
    public void getBusReview(String busLineCode, int from, int to) {
        getUseCase().getBusReview(busLineCode, from, to,handleCallBackSilence(false, new DataCallBack<BusReviewResponse>() {
            @Override
            public void onSuccess(BusReviewResponse response, String message) {
                onGetBusReviewSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Only the message is passed on; the throwable and the code are dropped.
                onGetBusReviewError(message);
            }
        }));
    }

    private void onGetBusReviewError(String message) {
        // Skipping when the view is null or stopped keeps a late response from reaching a fragment
        // that has left the screen.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBusReviewError(message);
    }

    private void onGetBusReviewSuccess(BusReviewResponse busReviewResponse) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBusReviewSuccess(busReviewResponse);
    }
}
