/*
 * Declares the list-dish screen's contract: the presenter fetches one page of dishes for a food
 * code and item range, and the view receives either that page with its load-more flag or an error.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore.DishLoadMoreResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListDishContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getDishs(String foodCode, int from, int to, boolean isLoadMore);

    }

    public interface View extends BaseView {

        void onGetDishsSuccess(DishLoadMoreResponse dishResponses, boolean isLoadMore);

        void onGetDishsError();

    }

}
