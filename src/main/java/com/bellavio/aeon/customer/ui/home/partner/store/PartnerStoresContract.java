/*
 * Defines the two interfaces that link the partner stores screen to its presenter. The presenter
 * is asked to refresh, page or filter using a uuid, a type and a category code. It answers through
 * the View with a promotion page, a filtered list or the category list, or with a single error
 * callback that carries no details.
 */
package com.bellavio.aeon.customer.ui.home.partner.store;

import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotion;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class PartnerStoresContract extends BaseContract {
    public interface View extends BaseView{
        void onGetBranchPromotionSuccess(List<BranchPromotion> listBranchPromotion);

        void onGetFilterSuccess(List<BranchPromotion> listFilter);

        void onGetCategorySuccess(List<CategoryResponse> listCategory);

        void onGetDataError();
    }
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void refresh(String uuid, int type, String category);

        void loadData(String uuid, int type, String category);

        void getFilterList(String uuid, int type, String category);
    }
}
