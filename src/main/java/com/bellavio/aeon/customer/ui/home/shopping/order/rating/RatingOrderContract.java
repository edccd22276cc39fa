/*
 * Pairs the order rating screen's view callbacks with the presenter call that submits a rating,
 * and the presenter reports the outcome back through the success or error callback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.rating;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RatingOrderContract extends BaseContract {
    public interface View extends BaseView {
        void onRatingOrderSuccess();

        void onRatingOrderError(String message);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void ratingOrder(String order_code, String rate_note, int rate);
    }
}
