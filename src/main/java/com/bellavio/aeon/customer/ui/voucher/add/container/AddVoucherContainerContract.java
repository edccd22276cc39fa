/*
 * Declares the view and presenter pair for the voucher exchange dialog. The presenter submits a
 * quantity and a type, and the view is told when the add succeeds.
 */
package com.bellavio.aeon.customer.ui.voucher.add.container;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AddVoucherContainerContract extends BaseContract {

    public interface View extends BaseView {

        void onAddSuccess();

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void addVoucher(int quantity, String type);

    }

}
