/*
 * Declares the empty view and presenter interfaces that pair the add-delivery-address dialog with
 * its presenter; neither adds methods to its base type.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.requestdeliveryaddress;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DialogRequestAddDeliveryAddressContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
