/*
 * Declares the contract between the gift-by-category list screen and its presenter. The presenter
 * loads a window of gifts for a category and area, and the view receives either the page with a
 * load-more flag or an error message.
 */
package com.bellavio.aeon.customer.ui.home.gift.giftbycategory;

import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListGiftByCategoryContract extends BaseContract {
    public interface View extends BaseView{
        void onGetListGiftSuccess(ListGiftResponse data, boolean isLoadMore);

        void onGetListGiftError(String message);
    }

    public interface Presenter<V extends View> extends BasePresenter<V>{
        void onGetGiftByCategory(String cate_code, String area_code, int from, int to, boolean isLoading);
    }
}
