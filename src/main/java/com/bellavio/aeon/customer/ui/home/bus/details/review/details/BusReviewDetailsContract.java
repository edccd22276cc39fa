/*
 * Defines how the review detail screen and its presenter talk: the view asks for one comment by
 * id, and the presenter answers through a success callback or an error callback.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.review.details;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusCommentResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusReviewDetailsContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getCommentDetailById(int commentId);
    }

    public interface View extends BaseView {
        void onGetBusReviewDetailSuccess(BusCommentResponse response);
        void onGetBusReviewDetailError(String msg);
    }
}
