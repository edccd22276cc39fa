/*
 * Turns the fragment's list requests into use-case calls and sends the results back to the view.
 * Each request builds a parameter object and passes it to the use case with a callback. The
 * callback hands off to a helper that drops the result when no view is attached or the view is
 * stopped. onGetMyGift reports through the plain list methods and getListGiftByFilter through the
 * filtered ones.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetMyGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GiftCartFilterParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.data.usecases.gift.UseCaseMyGift;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class MyGiftPresenter extends BaseAppPresenter<MyGiftContract.View, UseCaseMyGift>
        implements MyGiftContract.Presenter<MyGiftContract.View> {

    @Override
    public void onGetMyGift(int from, int to, boolean showLoading) {
        GetMyGiftParam param = new GetMyGiftParam(from, to);
        // onError first runs the base callback's own handling, then passes the message to the
        // view.
        getUseCase().getMyGift(param, new DataCallBack<ListMyGiftResponse>() {
            @Override
            public void onSuccess(ListMyGiftResponse data, String message) {
                doOnGetMyGiftSuccess(data, showLoading);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int statusCode) {
                super.onError(t, errorMessage, statusCode);
                doOnGetMyGiftError(errorMessage);
            }
        });
    }

    /**
     * With no view or a stopped view the result is thrown away, not kept for later, so the
     * fragment's loading state is not changed by it.
     */
    private void doOnGetMyGiftSuccess(ListMyGiftResponse data, boolean showLoading) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftSuccess(data, showLoading);
    }

    private void doOnGetMyGiftError(String errorMessage) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftError(errorMessage);
    }

    @Override
    public void getListGiftByFilter(int from, int to, int selectedStatus, int selectedCategory, boolean isLoadMore) {
        // The status goes into status and the category into type; from and to give the item range.
        GiftCartFilterParam param = new GiftCartFilterParam();
        param.setStatus(selectedStatus);
        param.setType(selectedCategory);
        param.setFrom(from);
        param.setTo(to);
        getUseCase().getListGiftByFilter(param, new DataCallBack<ListMyGiftResponse>() {
            @Override
            public void onSuccess(ListMyGiftResponse data, String message) {
                // isLoadMore is passed on as showLoading, which the fragment uses to add the page
                // to the list instead of replacing it.
                doOnGetListGiftByFilterSuccess(data, isLoadMore);
            }

            @Override
            public void onError(Throwable t, String errorMessage, int statusCode) {
                super.onError(t, errorMessage, statusCode);
                doOnGetListGiftByFilterError(errorMessage);
            }
        });
    }

    private void doOnGetListGiftByFilterSuccess(ListMyGiftResponse data, boolean showLoading) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftByFilterSuccess(data, showLoading);
    }

    private void doOnGetListGiftByFilterError(String errorMessage) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetListGiftByFilterError(errorMessage);
    }
}
