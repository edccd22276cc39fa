/*
 * Declares the use-voucher screen contract. The presenter deactivates the given vouchers for a
 * staff code, and the view is told through onDeactiveSuccess.
 */
package com.bellavio.aeon.customer.ui.voucher.use;

import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class UseVoucherContract extends BaseContract {
    public interface View extends BaseView{
        void onDeactiveSuccess();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void deactiveVoucher(int staffCode, List<ModelVoucher> vouchers);
    }
}
