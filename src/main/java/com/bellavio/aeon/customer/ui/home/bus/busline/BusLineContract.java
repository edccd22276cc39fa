/*
 * Declares the two roles for the bus line list: the presenter loads the lines for a station
 * identifier, and the view gets back either the response or an error message.
 */
package com.bellavio.aeon.customer.ui.home.bus.busline;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BuslineResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusLineContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * refresh takes the same station identifier as getBusLineByStore; BusLinePresenter simply
         * repeats that fetch.
         */
        void getBusLineByStore(String station_uuid);

        void refresh(String station_uuid);
    }

    public interface View extends BaseView {
        void onGetBusLineByStoreSuccess(BuslineResponse buslineResponse);

        void onGetBusLineByStoreError(String message);
    }
}
