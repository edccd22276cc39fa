/*
 * Declares the view and presenter interfaces for the all-events screen. The presenter loads
 * promotion pages and insurance links by store code or reference id, and it answers through the
 * view's success, clear-data, insurance-link and error callbacks.
 */
package com.bellavio.aeon.customer.ui.events.all;

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AllEventsContract extends BaseContract {
    public interface View extends BaseView {
        void onGetPromotionSuccess(NewPromotionsResponse listProgramResponse);

        void onClearData();

        /**
         * On insurance link received from server.
         */
        void onGetInsuranceDetailSuccessfull(String url);

        /**
         * On get promotion list from server failed.
         */
        void onGetPromotionError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getPromotionList(int storeCode);

        void getInsuranceCode(String referId);

        /**
         * The implementation drops the saved cursor before loading, so this starts from the first
         * page.
         */
        void refresh(int storeCode);
    }
}
