/*
 * Declares the empty view and presenter interfaces that link the order filter dialog to its
 * presenter through the shared base types.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.dialog.filter;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogFilterOrderContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<T extends View> extends BasePresenter<T> {


    }

}
