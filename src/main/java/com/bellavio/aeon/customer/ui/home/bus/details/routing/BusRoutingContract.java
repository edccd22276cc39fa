/*
 * Defines the contract for the bus route screen. The presenter fetches a line's schedule and its
 * running buses, and reports each outcome back through a matching success or error callback on the
 * view.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.routing;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusRunningResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScheduleResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class BusRoutingContract extends BaseContract {
    public interface View extends BaseView {
        void onGetBusScheduleSuccess(BusScheduleResponse response);

        void onGetBusScheduleError(String message);

        void onGetBusRunningSuccess(List<BusRunningResponse> response);

        void onGetBusRunningError(String message, int code);
    }

    public interface Presenter<V extends BusRoutingContract.View> extends BasePresenter<V> {
        /**
         * Both requests take the same line code and type, so the view passes its stored pair to
         * each call.
         */
        void getBusSchedule(String busLineCode, int currentType);

        void getBusRunning(String busLineCode, int currentType);
    }
}
