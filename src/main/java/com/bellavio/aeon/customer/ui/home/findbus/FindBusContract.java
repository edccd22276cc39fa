/*
 * Declares the presenter and view pair for the find-bus web screen. The presenter fetches the page
 * URL and can resolve a beacon to an id, and each request answers through a success or error
 * callback on the view.
 */
package com.bellavio.aeon.customer.ui.home.findbus;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class FindBusContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getFindBusStaticPage();

        void getIdByBeacon(String beaconId);

    }

    public interface View extends BaseView {
        void onGetFindBusSuccess(String url);

        void onGetError();

        void onGetIdByBeaconSuccess(String id);

        void onGetIdByBeaconError();
    }
}
