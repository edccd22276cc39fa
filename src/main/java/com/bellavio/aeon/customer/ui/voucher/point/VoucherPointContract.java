/*
 * Pairs the voucher-point screen's view callbacks with the presenter calls that drive them.
 * VoucherPointFragment implements the view and receives the balance, the score-per-voucher prices,
 * the voucher list and the expiry outcomes. The presenter loads these and also exposes state that
 * the view reads back synchronously, such as the stored balance and the voucher counts.
 */
package com.bellavio.aeon.customer.ui.voucher.point;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.ui.voucher.model.ModelVoucher;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherPointContract extends BaseContract {
  public interface View extends BaseView {
    void onGetScorePerVoucherSuccess(List<PriceVoucherResponse> types);

    void onGetPointSuccess(Integer point);

    void onGetExpiredDateSuccess(String expiredDate, int expiredPoint, Integer point);

    void onGetVoucherListSuccess(List<ModelVoucher> modelVouchers);

    void onGetVoucherListError();

    void onGetPointFirstTimeSuccess(Integer point);

    void onSomeVoucherExpired(int countExpired);

    void onAllVoucherExpired();

    void onVouchersInProgress(int countInProgress);

    void onCheckExpiredDate(int countGoingToExpires, String nearestDate);
  }

  public interface Presenter<V extends View> extends BasePresenter<V> {
    void getScorePerVoucher();

    void refresh();

    void getPoint();

    void getVoucherList();

    void getPointFirstTime();

    void clearVoucher();

    /**
     * The fragment writes its guide text only while this returns true.
     */
    boolean getPointAndVoucherDone();

    /**
     * The fragment treats -1 as no usable balance and then does not open the add-voucher dialog.
     */
    Integer getPointValue();

    int getNotExpiredVoucherCount();

    int getCountVoucher();
  }
}
