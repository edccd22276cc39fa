/*
 * Pairs the voucher summary screen with its presenter. The presenter loads the voucher list and
 * the point balance, then reports through View callbacks for the list, the expiry states, the
 * in-progress count and the point result. The screen reads counts and checked vouchers back from
 * the presenter.
 */
package com.bellavio.aeon.customer.ui.voucher.my;

import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherMyContract extends BaseContract {

    public interface View extends BaseView {
        void onVouchersInProgress(int inProgressCount);
        void onCheckExpiredDate(int expiredCount, String nearestExpired);
        void onAllVoucherExpired();
        void onSomeVoucherExpired(int num);
        void onGetVoucherListSuccess(List<ModelVoucher> vouchers);
        void onGetPointSuccess(long point);
        void onGetVoucherListError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        List<ModelVoucher> getCheckedVouchers();
        long getVouchersCount();
        /**
         * The fragment treats -1 as having no point value, and in that case it opens no dialog.
         */
        long getPointValue();
        void getVoucherList();
        void setCheckedVouchers(long nums);
        void getPoint();
        void clearVoucher();
        void refresh();
    }
}
