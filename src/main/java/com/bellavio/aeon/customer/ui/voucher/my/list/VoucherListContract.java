/*
 * Contract between the voucher list screen and its presenter. The presenter loads the vouchers or
 * clears them, and answers through the view with a flat list, a grouped list or an error.
 */
package com.bellavio.aeon.customer.ui.voucher.my.list;

import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherListContract extends BaseContract {

    public interface View extends BaseView {
        void onGetVoucherListSuccess(List<ModelVoucher> list);
        void onGetGroupListSuccess(List<ModelGroupVoucher> list);
        void onGetVoucherListError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getVoucherList();
        void clearVoucher();
    }

}
