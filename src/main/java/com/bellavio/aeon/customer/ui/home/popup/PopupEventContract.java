/*
 * Declares empty View and Presenter interfaces that tie the event popup screen to the base view
 * and presenter types.
 */
package com.bellavio.aeon.customer.ui.home.popup;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupEventContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }

}
