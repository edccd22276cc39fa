/*
 * Declares the empty view and presenter interfaces linking the two-button dialog fragment and its
 * presenter; both only extend the base types.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog2button;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogTwoButtonContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
