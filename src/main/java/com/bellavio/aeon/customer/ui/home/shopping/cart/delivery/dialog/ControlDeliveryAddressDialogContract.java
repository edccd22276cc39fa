/*
 * Empty view and presenter contracts for the address actions sheet; they only tie the sheet and
 * its presenter into the base MVP types.
 */
package com.bellavio.aeon.customer.ui.home.shopping.cart.delivery.dialog;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ControlDeliveryAddressDialogContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
