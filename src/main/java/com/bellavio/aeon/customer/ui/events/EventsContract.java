/*
 * Declares the empty view and presenter contracts for the events screen; all behaviour comes from
 * the base types.
 */
package com.bellavio.aeon.customer.ui.events;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class EventsContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }

}
