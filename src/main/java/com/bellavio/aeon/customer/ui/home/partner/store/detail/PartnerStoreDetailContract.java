/*
 * Declares the two sides of the promotion detail screen. The presenter loads a promotion by id and
 * type, and the view receives either the detail response or an integer error code.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PartnerStoreDetailContract extends BaseContract {
    public interface View extends BaseView {
        void onGetPromotionDetailSuccess(BranchPromotionDetailResponse branchPromotionDetailResponse);

        void onGetPromotionDetailError(int errorCode);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBranchPromotionDetail(int id, String type);
    }
}
