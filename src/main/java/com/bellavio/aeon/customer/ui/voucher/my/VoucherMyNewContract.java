/*
 * Defines the screen and presenter pair for a voucher screen that receives vouchers grouped as
 * ModelGroupVoucher as well as the flat list. Point values travel here as Integer rather than
 * long.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import com.bellavio.aeon.customer.ui.voucher.model.ModelGroupVoucher;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherMyNewContract extends BaseContract {

    public interface View extends BaseView {
        void onGetVoucherListSuccess(List<ModelVoucher> vouchers);
        void onGetGroupListSuccess(List<ModelGroupVoucher> groups);
        void onGetPointSuccess(Integer point);
        void onGetVoucherListError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        List<ModelVoucher> getCheckedVouchers();
        long getVouchersCount();
        /**
         * This is a boxed Integer, so comparing it to a number unboxes it, and a null value would
         * throw.
         */
        Integer getPointValue();
        void getVoucherList();
        void setCheckedVouchers(long nums);
        void getPoint();
        void clearVoucher();
        void refresh();
    }
}
