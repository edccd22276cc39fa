/*
 * Declares the driver-detail screen's contract. The view receives either an error message or the
 * driver response. The presenter has one call for the first load and one for swipe-to-refresh, and
 * both take the registration number.
 */
package com.bellavio.aeon.customer.ui.home.bus.scanner.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusScannerResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusScannerDetailContract extends BaseContract {

    public interface View extends BaseView {

        /**
         * Unlike the scanner contract, only the message is delivered here, with no error code.
         */
        void onGetDriverDetailError(String message);

        void onGetDriverDetailSuccess(BusScannerResponse response);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * Fetch bus scanner detail
         */
        void getDriverDetail(String busRegisterNumber);

        /**
         * Called when start swipe refresh
         */
        void refresh(String busRegisterNumber);
    }
}
