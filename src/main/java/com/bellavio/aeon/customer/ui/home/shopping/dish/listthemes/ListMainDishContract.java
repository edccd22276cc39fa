/*
 * Contract between the dish-theme list screen and its presenter: the presenter fetches a range of
 * dish groups, and the view receives either the group list or an error signal.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class ListMainDishContract extends BaseContract {

  public interface View extends BaseView {

    void onGetFoodError();

    void getFoodCheck(List<ParamFoodResponse> paramFood);
  }

  public interface Presenter<V extends View> extends BasePresenter<V> {

    /**
     * The screen calls this with a start offset and that offset plus 20.
     */
    void getFoodByCategory(int currentItem, int nextItem);


  }

}
