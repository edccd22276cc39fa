/*
 * Fetches a single bus review through the review-detail use case and hands it to the view. Success
 * passes the response object on as received, and failure passes only the message. Both paths first
 * check that a view is attached and not stopped, so a reply that arrives after the screen stops is
 * dropped.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.details;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseReviewDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusReviewDetailsPresenter extends BaseAppPresenter<BusReviewDetailsContract.View, UseCaseReviewDetail>
        implements BusReviewDetailsContract.Presenter<BusReviewDetailsContract.View> {

    @Override
    public void getCommentDetailById(int commentId) {
        getUseCase().getCommentDetailById(commentId, handleCallBackSilence(false, new DataCallBack<BusCommentResponse>() {
            @Override
            public void onSuccess(BusCommentResponse busCommentResponses, String msg) {
                onGetBusReviewDetailSuccess(busCommentResponses);
            }

            @Override
            public void onError(Throwable error, String msg, int code) {
                // The Throwable is not forwarded; the view's error callback receives only the
                // message.
                onGetBusReviewDetailError(msg, code);
            }
        }));
    }

    private void onGetBusReviewDetailError(String msg, int code) {
        // Dropping the reply here keeps the fragment from touching its views once it is gone or
        // stopped.
        if (getView() == null || isViewStop()) return;
        getView().onGetBusReviewDetailError(msg);
    }

    private void onGetBusReviewDetailSuccess(BusCommentResponse busCommentResponses) {
        if (getView() == null || isViewStop()) return;
        getView().onGetBusReviewDetailSuccess(busCommentResponses);
    }
}
