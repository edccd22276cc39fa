/*
 * Declares the empty view and presenter interfaces for the add-to-cart success sheet. The
 * presenter's type parameter is bound to that view.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.addproducttocartsuccess;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AddProductSuccessContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
