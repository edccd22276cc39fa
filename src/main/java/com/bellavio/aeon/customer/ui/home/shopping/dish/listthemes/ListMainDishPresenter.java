/*
 * Requests a range of dish groups from the use case and shows progress while it runs. Groups
 * without foods are removed before the rest goes to the view. Errors run the base handling, then
 * reach the view. Both paths do nothing once the view is stopped or null.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listthemes;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ListDishResponseV2;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.ParamFoodResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseListMainDish;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class ListMainDishPresenter extends BaseAppPresenter<ListMainDishContract.View, UseCaseListMainDish>
    implements ListMainDishContract.Presenter<ListMainDishContract.View> {

  public ListMainDishPresenter() {
  }

  @Override
  public void getFoodByCategory(int current, int nextItem) {
    getUseCase().getDishsDetail(current,nextItem,  handleCallBack(true, new DataCallBack<ListDishResponseV2>() {
      @Override
      public void onSuccess(ListDishResponseV2 listDishResponseV2, String message) {
        onGetFoodSuccess(listDishResponseV2);
      }

      @Override
      public void onError(Throwable throwable, String desc, int appError) {
        super.onError(throwable, desc, appError);
        onGetFoodError();
      }
    }));
  }

  private void onGetFoodError() {
    if (isViewStop()) return;
    if (getView() == null) return;
    getView().onGetFoodError();
  }

  private void onGetFoodSuccess(ListDishResponseV2 listDishResponseV2) {
    if (isViewStop()) return;
    if (getView() == null) return;
    // Groups with 3, 0 and 5 foods give the view a list of two, so the screen's page-size check
    // sees only the non-empty groups.
    List<ParamFoodResponse> paramFoodResponses= new ArrayList<>();
    // keep only groups that contain at least one food
    for (int i =0; i<listDishResponseV2.getParam().size(); i++){
      if(!listDishResponseV2.getParam().get(i).getFoods().isEmpty()){
        paramFoodResponses.add(listDishResponseV2.getParam().get(i));
      }
    }
    getView().getFoodCheck(paramFoodResponses);
  }
}
