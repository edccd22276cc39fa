/*
 * Loads one window of gifts for a category and area through UseCaseListGiftByCategory and forwards
 * the outcome to the list view. The isLoading argument travels unchanged to the view as its
 * isLoadMore flag, which decides there whether the page is appended or replaces the list. Results
 * and errors are dropped when the view is null or stopped.
 */
package com.bellavio.aeon.customer.ui.home.gift.giftbycategory;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetGiftByCategory;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftResponse;
import com.bellavio.aeon.customer.data.usecases.gift.UseCaseListGiftByCategory;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListGiftByCategoryPresenter extends BaseAppPresenter<ListGiftByCategoryContract.View, UseCaseListGiftByCategory> implements ListGiftByCategoryContract.Presenter<ListGiftByCategoryContract.View> {
    @Override
    public void onGetGiftByCategory(String cate_code, String area_code, int from, int to, boolean isLoading) {
        // from and to are passed straight through as the paging window the fragment computed from
        // its offset.
        GetGiftByCategory param = new GetGiftByCategory(cate_code,area_code,from,to);
        getUseCase().getGiftByCategory(param, new DataCallBack<ListGiftResponse>() {
            @Override
            public void onSuccess(ListGiftResponse data, String message) {
                doOnGetMyGiftSuccess(data, isLoading);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs DataCallBack's default error handling before passing only the message on to
                // the view.
                super.onError(throwable, message, code);
                doOnGetMyGiftError(message);
            }
        });
    }
    private void doOnGetMyGiftSuccess(ListGiftResponse data, boolean isLoadMore) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftSuccess(data, isLoadMore);
    }

    private void doOnGetMyGiftError(String message) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftError(message);
    }
}
