/*
 * Declares empty View and Presenter interfaces that tie the number-choice dialog to its presenter;
 * Presenter is bound to View.
 */
package com.bellavio.aeon.customer.ui.voucher.use.number;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class UseVoucherNumberContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
