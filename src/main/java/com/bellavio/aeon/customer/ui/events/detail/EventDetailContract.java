/*
 * Pairs the promotion detail screen with its presenter: the presenter fetches one promotion by id
 * and answers through one of the two view callbacks.
 */
package com.bellavio.aeon.customer.ui.events.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class EventDetailContract extends BaseContract {
    public interface View extends BaseView {
        void onGetPromotionDetailSuccess(NewPromotion item);
        void onGetPromotionDetailError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getPromotionDetail(String id);
    }
}
