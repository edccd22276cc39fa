/*
 * Runs a food search through UseCaseFoodSearch and passes the result to the view. The data
 * callback is wrapped by handleCallBackSilence together with the isSilence flag. On success the
 * response is handed on unchanged. On error the base onError handling runs first, then the view is
 * told. Both relays drop the result when getView() is null or isViewStop() reports true, so a
 * search that finishes after the view is gone touches nothing.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.search;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDishResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseFoodSearch;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListFoodSearchPresenter extends BaseAppPresenter<ListFoodSearchContract.View, UseCaseFoodSearch> implements ListFoodSearchContract.Presenter<ListFoodSearchContract.View> {

    @Override
    public void getFoodSearch(String foodName, boolean isSilence) {
        getUseCase().getFoodSearch(foodName, handleCallBackSilence(isSilence, new DataCallBack<ListDishResponse>() {
            @Override
            public void onSuccess(ListDishResponse listFoodResponse, String message) {
                doOnGetListFoodSuccess(listFoodResponse);
            }

            @Override
            public void onError(Throwable error, String message, int code) {
                // The base error handling runs before the view is told, and it receives the error,
                // message and code that the view never sees.
                super.onError(error, message, code);
                doOnGetListFoodError();
            }
        }));
    }

    private void doOnGetListFoodError() {
        // The null check comes before isViewStop, and both must pass before any view method is
        // called.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().doOnGetListFoodError();
    }

    private void doOnGetListFoodSuccess(ListDishResponse listFoodResponse) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().doOnGetListFoodSuccess(listFoodResponse);
    }

}
