/*
 * Declares empty View and Presenter interfaces that tie the call popup dialog to the base view and
 * presenter types.
 */
package com.bellavio.aeon.customer.ui.home.popup.bus;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupCallContract extends BaseContract {

    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
