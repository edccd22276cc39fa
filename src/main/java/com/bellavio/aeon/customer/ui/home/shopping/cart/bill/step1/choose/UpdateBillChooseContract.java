/*
 * Declares the presenter and view contracts for the camera-or-gallery chooser dialog. Both
 * interfaces are empty, so only the base contracts apply.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1.choose;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class UpdateBillChooseContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }

    public interface View extends BaseView {
    }

}
