/*
 * Pairs a presenter that requests the shopping category list with a view that receives either the
 * loaded response or a failure signal.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class CategoryContract extends BaseContract {

    public interface Presenter<V extends CategoryContract.View> extends BasePresenter<V> {

        void getCategory();
    }

    public interface View extends BaseView {

        void doOnGetListSuccess(CategoryShoppingResponse response);

        /**
         * Carries no error details; the view only learns that the request failed.
         */
        void onGetCategoryError();
    }
}
