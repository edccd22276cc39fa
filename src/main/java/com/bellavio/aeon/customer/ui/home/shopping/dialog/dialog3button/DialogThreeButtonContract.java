/*
 * Pairs an empty view interface with an empty presenter interface, typed to that view, as nested
 * types for the three-button dialog.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.dialog3button;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogThreeButtonContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
