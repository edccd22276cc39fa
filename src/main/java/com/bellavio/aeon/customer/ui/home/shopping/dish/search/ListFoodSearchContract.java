/*
 * Pairs the food search screen's presenter with its view. The presenter's getFoodSearch starts a
 * search by name. The view then receives either the result list through doOnGetListFoodSuccess or
 * a bare error signal through doOnGetListFoodError, which carries no details.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListFoodSearchContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * The presenter passes isSilence to its callback wrapper.
         */
        void getFoodSearch(String foodName, boolean isSilence);
    }

    /**
     * The error callback carries no message or code, so any detail has to be handled in the
     * presenter.
     */
    public interface View extends BaseView {
        void doOnGetListFoodSuccess(ListDishResponse listFoodResponse);

        void doOnGetListFoodError();
    }
}
