/*
 * Declares the contract for the bus line detail screen. The presenter loads or refreshes line info
 * for a line code and direction type, and the view receives either the response or an error
 * message.
 */
package com.bellavio.aeon.customer.ui.home.bus.details.info;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineInfoResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusTripDetailContract extends BaseContract {
    public interface View extends BaseView {
        void onGetBusLineInfoError(String errorMessage);

        void onGetBusLineInfoSuccess(BusLineInfoResponse response);
    }

    public interface Presenter<V extends BusTripDetailContract.View> extends BasePresenter<V> {
        void getBusLineInfo(String code, int type);

        void refresh(String code, int type);
    }
}
