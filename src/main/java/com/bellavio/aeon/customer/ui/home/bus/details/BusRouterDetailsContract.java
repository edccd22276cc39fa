/*
 * Declares empty presenter and view roles for the bus route details screen, adding nothing beyond
 * BasePresenter and BaseView.
 */
package com.bellavio.aeon.customer.ui.home.bus.details;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BusRouterDetailsContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }

    public interface View extends BaseView {
    }
}
