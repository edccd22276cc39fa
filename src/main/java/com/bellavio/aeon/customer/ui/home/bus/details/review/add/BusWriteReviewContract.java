/*
 * Pairs the write-review screen's view callbacks with the presenter calls that trigger them:
 * getListRatingBus answers through OnGetListRatingBusSuccess or OnGetListRatingBusError, and
 * addReview answers through onCreateReviewSuccess or onCreateReviewError.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.add;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.ReasonRatingBusResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusWriteReviewContract extends BaseContract {

    public interface View extends BaseView {

        void OnGetListRatingBusSuccess(ReasonRatingBusResponse response);

        void OnGetListRatingBusError(String message, int errorCode);

        void onCreateReviewError(String message);

        void onCreateReviewSuccess(CreateReviewResponse response);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getListRatingBus();

        /**
         * The fragment passes vote as the 1 to 5 star rating and note as the ticked template texts
         * joined with the typed opinion.
         */
        void addReview(String busLineCode, String note, int vote);
    }
}
