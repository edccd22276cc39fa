/*
 * Declares the View and Presenter pair for the voucher detail dialog; neither interface adds
 * anything to its base type.
 */
package com.bellavio.aeon.customer.ui.voucher.my.detail;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class VoucherDetailContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
