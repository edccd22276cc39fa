/*
 * Links the promotion list screen to a presenter that loads pages for a store, either continuing
 * the list or restarting it from the first page. The view can get a page, an error, or a request
 * to clear its data.
 */
package com.bellavio.aeon.customer.ui.events.my;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class MyEventsContract extends BaseContract {
    public interface View extends BaseView {
        void onGetPromotionSuccess(NewPromotionsResponse listPromotion);
        void onGetPromotionError();
        void onClearData();
    }
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getPromotionList(int shoppingStoreId);
        void refresh(int shoppingStoreId);
    }
}
