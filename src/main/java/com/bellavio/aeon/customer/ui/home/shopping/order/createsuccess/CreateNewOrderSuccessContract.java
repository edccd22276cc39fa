/*
 * Defines the view and presenter contracts for the order-created screen. Neither adds methods, so
 * both sides rely only on the base types.
 */
package com.bellavio.aeon.customer.ui.home.shopping.order.createsuccess;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class CreateNewOrderSuccessContract extends BaseContract {
    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
