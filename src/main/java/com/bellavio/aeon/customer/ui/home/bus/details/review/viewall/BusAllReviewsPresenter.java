/*
 * Loads one page of a bus line's reviews through the all-review use case and passes it to the
 * view. The isLoading argument is not sent to the use case. The callback captures it and returns
 * it with the response, so the fragment can tell a first load from an appended page. Replies are
 * dropped when no view is attached or the view has stopped.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.viewall;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusAllReview;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusAllReviewsPresenter extends BaseAppPresenter<BusAllReviewsContract.View, UseCaseBusAllReview>
        implements BusAllReviewsContract.Presenter<BusAllReviewsContract.View> {

    @Override
    public void getBusReview(String lineId, int from, int to, boolean isLoading) {
        getUseCase().getBusReview(lineId, from, to, handleCallBack(false, new DataCallBack<BusReviewResponse>() {
            @Override
            public void onSuccess(BusReviewResponse busReviewResponses, String msg) {
                // The captured isLoading value is returned exactly as the fragment passed it in
                // this call.
                onGetBusReviewSuccess(busReviewResponses, isLoading);
            }

            @Override
            public void onError(Throwable error, String msg, int code) {
                onGetBusReviewError(msg);
            }
        }));
    }

    private void onGetBusReviewError(String msg) {
        if (getView() == null || isViewStop()) return;
        // Only the message reaches the view; the error object and the code are not forwarded.
        getView().onGetBusReviewError(msg);
    }

    private void onGetBusReviewSuccess(BusReviewResponse busReviewResponses, boolean isLoading) {
        if (getView() == null || isViewStop()) return;
        getView().onGetBusReviewSuccess(busReviewResponses, isLoading);
    }
}
