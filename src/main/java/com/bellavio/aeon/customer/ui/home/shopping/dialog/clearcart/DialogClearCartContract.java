/*
 * Declares the empty view and presenter interfaces for the clear-cart confirmation dialog. The
 * presenter's type parameter is bound to that view.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.clearcart;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogClearCartContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
