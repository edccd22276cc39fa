/*
 * Presenter that sends the write-review screen's two requests through UseCaseBusWriteReview and
 * hands each result to the View. Every result passes through a private doOn method that drops it
 * when no view is attached or the view is stopped, so the screen is touched only while it is
 * active. Template loading is wrapped in handleCallBackSilence(true, ...) and its error path runs
 * the inherited onError before informing the view, while review creation uses a plain
 * DataCallBack.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.add;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.CreateReviewParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.ReasonRatingBusResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBusWriteReview;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BusWriteReviewPresenter extends BaseAppPresenter<BusWriteReviewContract.View, UseCaseBusWriteReview>
        implements BusWriteReviewContract.Presenter<BusWriteReviewContract.View>{

    @Override
    public void addReview(String busLineCode, String note, int vote) {
        // CreateReviewParam takes its arguments as bus line code, vote, note, an order that
        // differs from this method's parameters.
        CreateReviewParam param = new CreateReviewParam(busLineCode, vote, note);
        getUseCase().addReview(param, new DataCallBack<CreateReviewResponse>() {
            @Override
            public void onSuccess(CreateReviewResponse response, String message) {
                doOnCreateReviewSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                // Only the message reaches the view; the throwable and error code are not passed
                // on.
                doOnCreateReviewError(message);
            }
        });
    }

    /**
     * A result that arrives after the view is detached or stopped is discarded, so the loading
     * indicator shown by the fragment is not hidden by it.
     */
    private void doOnCreateReviewSuccess(CreateReviewResponse response) {
        if (getView() == null){
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onCreateReviewSuccess(response);
    }

    private void doOnCreateReviewError(String message) {
        if (getView() == null){
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onCreateReviewError(message);
    }

    @Override
    public void getListRatingBus() {
        getUseCase().getListRatingBus(handleCallBackSilence(true, new DataCallBack<ReasonRatingBusResponse>() {
            @Override
            public void onSuccess(ReasonRatingBusResponse response, String message) {
                doOnGetListRatingBusSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                // The inherited error handling runs first, and only then is the view told, with
                // both message and code.
                super.onError(throwable, message, errorCode);
                doOnGetListRatingBusError(message,errorCode);
            }
        }));
    }

    private void doOnGetListRatingBusError(String message, int errorCode) {
        if (getView() == null){
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().OnGetListRatingBusError(message,errorCode);
    }

    private void doOnGetListRatingBusSuccess(ReasonRatingBusResponse response) {
        if (getView() == null){
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().OnGetListRatingBusSuccess(response);
    }
}
