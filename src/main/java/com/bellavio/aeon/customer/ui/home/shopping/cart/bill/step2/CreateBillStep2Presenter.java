/*
 * Places an order for the payment step, then empties the cart before reporting back. If creation
 * fails, the error goes straight to the view. If it succeeds, the cart removal runs, and a
 * successful removal also saves a badge count of 0. Both order outcomes are dropped when the view
 * is gone or stopped, so results that arrive late are not shown.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step2;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.order.CreateOrderParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.order.CreateOderReponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseCreateBillStep2;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class CreateBillStep2Presenter extends BaseAppPresenter<CreateBillStep2Contract.View, UseCaseCreateBillStep2>
        implements CreateBillStep2Contract.Presenter<CreateBillStep2Contract.View> {


    @Override
    public void finishOrder(CreateOrderParam params) {
        // Success reaches the view only after createNewOrder succeeds and removeAllProductInCart
        // has answered, whether or not it emptied the cart.
        getUseCase().createNewOrder(params, new DataCallBack<CreateOderReponse>() {
            @Override
            public void onSuccess(CreateOderReponse response, String message) {
                removeAllProductInCart(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                doOnCreateOrderError(message);
            }
        });

    }

    /**
     * An error that arrives while the view is detached or stopped is discarded, not queued.
     */
    private void doOnCreateOrderError(String message) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onCreateNewOrderError(message);
    }

    private void removeAllProductInCart(CreateOderReponse order) {
        getUseCase().removeAllProductInCart(new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                // The badge is saved as 0 only when the cart was actually emptied; the error path
                // below leaves it unchanged.
                updateCardBadge(0);
                doCreateNewOrderSuccess(order);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The order already exists, so the view is still told it was placed.
                doCreateNewOrderSuccess(order);
            }
        });
    }

    private void updateCardBadge(int cartBadge) {
        // setCartBadge reaches the view only when the saved value is non-null and a view is
        // attached. Unlike the order callbacks, this path does not check for a stopped view.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null && getView() != null) {
                    getView().setCartBadge(response);
                }
            }

        });
    }

    /**
     * Uses the same guards as the error path, so a detached or stopped view gets no success call.
     */
    private void doCreateNewOrderSuccess(CreateOderReponse order) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onCreateNewOrderSuccess(order);

    }

}
