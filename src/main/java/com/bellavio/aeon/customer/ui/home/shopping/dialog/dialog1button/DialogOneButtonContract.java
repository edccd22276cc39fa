/*
 * Declares the empty view and presenter interfaces that pair the one-button dialog fragment with
 * its presenter; neither adds a method to its base type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog1button;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogOneButtonContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
