/*
 * Declares how the bus rating screen and its presenter talk: the presenter fetches reviews for a
 * bus line over a from/to range, and the view receives either the response or an error message.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.rating;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusReviewResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusRatingContract extends BaseContract {

    public interface View extends BaseView {
        void onGetBusReviewError(String message);
        void onGetBusReviewSuccess(BusReviewResponse busReviewResponse);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBusReview(String busLineCode, int from, int to);

    }
}
