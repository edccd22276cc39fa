/*
 * Declares the two roles of the bus point screen: the view receives a fetched BusPointResponse or
 * an error message, and the presenter fetches it by location code and line code.
 */
package com.bellavio.aeon.customer.ui.home.bus.waypoint;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusPointResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusPointContract extends BaseContract {
    public interface View extends BaseView {

        void onGetBusPointSuccess(BusPointResponse data);

        void onGetBusPointError(String errorMessage);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * refresh and getBusLocationDetail take the same location and line codes.
         */
        void refresh(String busLocationCode, String busLineCode);
        void getBusLocationDetail(String busLocationCode, String busLineCode);
    }
}
