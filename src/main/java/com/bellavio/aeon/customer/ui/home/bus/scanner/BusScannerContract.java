/*
 * Declares the two sides of the bus QR lookup screen. The view receives either a failure message
 * with a numeric code or the looked-up driver response, and the presenter fetches that detail for
 * a scanned registration number.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusScannerContract extends BaseContract {

    public interface View extends BaseView {

        /**
         * The code is passed through from the data layer's error callback, and the view forwards
         * it to the error popup.
         */
        void onGetDriverDetailError(String message, int code);

        void onGetDriverDetailSuccess(BusScannerResponse response);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * Fetch bus scanner detail
         */
        void getDriverDetail(String busRegisterNumber);
    }
}
