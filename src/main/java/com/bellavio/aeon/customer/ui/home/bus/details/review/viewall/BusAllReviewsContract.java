/*
 * Contract for the paged review list: the view asks for a line's reviews in a from-to range, and
 * the presenter returns the page with the same isLoading flag it received, or an error message.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.viewall;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusAllReviewsContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBusReview(String lineId, int from, int to, boolean isLoading);
    }

    public interface View extends BaseView {
        void onGetBusReviewSuccess(BusReviewResponse response, boolean isLoading);
        void onGetBusReviewError(String msg);
    }
}
