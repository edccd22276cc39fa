/*
 * Fetches one page of dishes through the use case and hands the result or error back to the view.
 * Both outcomes are dropped when the view has stopped or is gone, so late responses do not touch a
 * stopped screen.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.loadmore.DishLoadMoreResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseListDish;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListDishPresenter extends BaseAppPresenter<ListDishContract.View, UseCaseListDish> implements ListDishContract.Presenter<ListDishContract.View> {


    private void doOnGetDishsError() {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onGetDishsError();
    }

    private void doOnGetDishsSuccess(DishLoadMoreResponse dishResponses, boolean isLoadMore) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }

        getView().onGetDishsSuccess(dishResponses, isLoadMore);
    }

    @Override
    public void getDishs(String foodCode, int from, int to, boolean isLoadMore) {
        // isLoadMore is captured by the success callback and returned to the view, which uses it
        // to append rather than replace.
        getUseCase().getDishLoadmore(foodCode, from, to, handleCallBackSilence(isLoadMore, new DataCallBack<DishLoadMoreResponse>() {
            @Override
            public void onSuccess(DishLoadMoreResponse response, String message) {
                doOnGetDishsSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable e, String message, int code) {
                doOnGetDishsError();
            }
        }));
    }


}
