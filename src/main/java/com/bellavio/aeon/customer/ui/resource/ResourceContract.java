/*
 * Declares the two halves of the loading screen. The presenter starts the sync, resource and
 * province loads, and the view receives completion, error and app-update callbacks.
 */
package com.bellavio.aeon.customer.ui.resource;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ResourceContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getProvince();

        void getResource();

        void getSyncData();

    }

    public interface View extends BaseView {

        void onGetProvinceCompleted();

        void onGetProvinceError();

        void onGetResourceComplete();

        void onGetResourceError();

        /**
         * When needForce is true, the view keeps the update prompt open until the store is opened.
         */
        void onNewAppUpdateOnStore(boolean needForce);

    }
}
