/*
 * Fetches shopping categories through the category use case and forwards the result to the
 * attached view. A result is dropped when the view is gone or stopped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.CategoryShoppingResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseCategory;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CategoryPresenter extends BaseAppPresenter<CategoryContract.View, UseCaseCategory>
implements CategoryContract.Presenter<CategoryContract.View> {
    @Override
    public void getCategory() {
        // The callback is wrapped by handleCallBackSilence with false before being handed to the
        // use case.
        getUseCase().getCategoryShopping(handleCallBackSilence(false,
                new DataCallBack<CategoryShoppingResponse>() {
                    @Override
                    public void onSuccess(CategoryShoppingResponse response, String message) {
                        doOnGetListSuccess(response);
                    }

                    @Override
                    public void onError(Throwable t, String message, int code) {
                        // The base error handling runs before the view is notified.
                        super.onError(t, message, code);
                        onGetCategoryError();
                    }
                }));
    }

    /**
     * Both guards keep a late response from reaching a detached or stopped view. The throwable,
     * message and code are not passed on.
     */
    private void onGetCategoryError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetCategoryError();
    }

    private void doOnGetListSuccess(CategoryShoppingResponse response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().doOnGetListSuccess(response);
    }
}
