/*
 * Declares the two-way contract for the voucher history screen: the presenter fetches pages with
 * getHistoryList or starts over with refresh, and reports back to the view through the success,
 * clear-data or error callbacks.
 */
package com.bellavio.aeon.customer.ui.voucher.history;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class HistoryVoucherContract extends BaseContract {

    public interface View extends BaseView {
        void onGetHistorySuccess(List<HistoryVoucherResponse.Voucher> vouchers);

        void onClearData();

        void onGetHistoryError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getHistoryList();

        void refresh();
    }
}
