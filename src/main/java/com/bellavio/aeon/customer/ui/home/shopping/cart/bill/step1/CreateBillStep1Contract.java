/*
 * Contract for the first VAT bill step: a view and presenter pair built on the shared base types,
 * with no methods of its own.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.bill.step1;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class CreateBillStep1Contract extends BaseContract {
    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
