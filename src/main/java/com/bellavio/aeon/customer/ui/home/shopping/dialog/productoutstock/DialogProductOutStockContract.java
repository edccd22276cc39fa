/*
 * Declares the empty view and presenter interfaces that pair the out-of-stock dialog with its
 * presenter; neither adds methods to its base type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.productoutstock;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogProductOutStockContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
