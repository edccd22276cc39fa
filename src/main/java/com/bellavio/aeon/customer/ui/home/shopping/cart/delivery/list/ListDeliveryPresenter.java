/*
 * Links the delivery address list screen to the use case. Each public request calls a
 * UseCaseListDeliveryAddress method with a DataCallBack, and the callback hands its result to a
 * private do… helper. Each helper forwards the result to the view only while getView() is non-null
 * and isViewStop() is false; otherwise the result is dropped. On error every callback first runs
 * super.onError and then the matching view error method. The position given by the caller is not
 * sent to the use case; it is carried in the callback and returned to the view, so the view can
 * update the same row.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeleteDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateDeliveryAddressResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseListDeliveryAddress;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListDeliveryPresenter extends BaseAppPresenter<ListDeliveryContract.View, UseCaseListDeliveryAddress>
    implements ListDeliveryContract.Presenter<ListDeliveryContract.View> {


    @Override
    public void getListDeliveryAddress() {
        // Unlike delete and update, a failed list load tells the view nothing about the error
        // message.
        getUseCase().getListDeliveryAddress(new DataCallBack<ListDeliveryAddressResponse>() {
            @Override
            public void onSuccess(ListDeliveryAddressResponse object, String message) {
                doGetListDeliveryAddressSuccess(object);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs DataCallBack's own error handling before the screen is told about the
                // failure.
                super.onError(throwable, message, code);
                doGetListDeliveryAddressError();
            }
        });
    }

    @Override
    public void deleteDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse, final int position) {
        getUseCase().deleteDeliveryAddress(deliveryAddressResponse, new DataCallBack<DeleteDeliveryAddressResponse>() {
            @Override
            public void onSuccess(DeleteDeliveryAddressResponse object, String message) {
                doOnDeleteDeliveryAddressSuccess(position);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnDeleteDeliveryAddressEror(message);
            }
        });
    }

    @Override
    public void setDefaultDeliveryAddress(DeliveryAddressResponse deliveryAddressResponse, int position) {
        // The request is built on a new object from the copy constructor, and only that object
        // gets isdefault set to 1. On success the view receives this same object.
        final DeliveryAddressResponse updatedDeliveryAddress = new DeliveryAddressResponse(deliveryAddressResponse);
        updatedDeliveryAddress.setIsdefault(1);
        getUseCase().updateDeliveryAddress(updatedDeliveryAddress, new DataCallBack<UpdateDeliveryAddressResponse>() {
            @Override
            public void onSuccess(UpdateDeliveryAddressResponse object, String message) {
                doOnUpdateDeliveryAddressSuccess(updatedDeliveryAddress, position);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnUpdateDeliveryAddressError(message);
            }
        });
    }

    /**
     * A refresh reloads the whole list rather than patching single rows.
     */
    @Override
    public void refresh() {
        getListDeliveryAddress();
    }

    private void doGetListDeliveryAddressSuccess(ListDeliveryAddressResponse object) {
        // Callbacks can arrive after the screen has detached, and with no view there is nothing to
        // update. The other helpers below use the same two guards.
        if (getView() == null) {
            return;
        }

        // A stopped view also skips the update. The result is discarded, not kept for later.
        if (isViewStop()) {
            return;
        }

        getView().onGetListDeliveryAddressSuccess(object);
    }

    private void doGetListDeliveryAddressError() {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetListDeliveryAddressError();
    }

    private void doOnDeleteDeliveryAddressSuccess(final int position) {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onDeleteDeliveryAddressSuccess(position);
    }

    /**
     * Passes the server or error message through so the view can show why the delete failed.
     */
    private void doOnDeleteDeliveryAddressEror(String message) {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onDeleteDeliveryAddressError(message);
    }

    private void doOnUpdateDeliveryAddressSuccess(DeliveryAddressResponse deliveryAddressResponse, int position) {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onUpdateDeliveryAddressSuccess(deliveryAddressResponse, position);
    }

    private void doOnUpdateDeliveryAddressError(String message) {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onUpdateDeliveryAddressError(message);
    }
}
