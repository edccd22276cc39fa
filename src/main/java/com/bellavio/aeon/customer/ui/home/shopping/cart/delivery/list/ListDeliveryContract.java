/*
 * MVP contract for the delivery address list. The presenter loads, refreshes, deletes and sets the
 * default address, and reports each outcome to the view through a matching success or error
 * callback.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.list;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.DeliveryAddressResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListDeliveryAddressResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListDeliveryContract extends BaseContract {

    public interface View extends BaseView {

        void onGetListDeliveryAddressSuccess(ListDeliveryAddressResponse response);

        void onGetListDeliveryAddressError();

        /**
         * The fragment uses this position to remove the row, so it must match the position given
         * to deleteDeliveryAddress.
         */
        void onDeleteDeliveryAddressSuccess(int position);

        void onDeleteDeliveryAddressError(String message);

        void onUpdateDeliveryAddressSuccess(DeliveryAddressResponse deliveryAddressResponse, int pos);

        void onUpdateDeliveryAddressError(String message);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getListDeliveryAddress();

        /**
         * Both a load method and refresh are declared; the list fragment only ever calls refresh.
         */
        void refresh();

        void deleteDeliveryAddress(DeliveryAddressResponse deliveryAddress, int position);

        void setDefaultDeliveryAddress(DeliveryAddressResponse deliveryAddress, int position);
    }
}
