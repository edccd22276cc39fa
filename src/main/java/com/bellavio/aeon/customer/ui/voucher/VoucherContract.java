/*
 * Declares the voucher screen's view and presenter pair: the presenter's getScorePerVoucher
 * fetches the voucher price list, and the view receives it through onGetScorePerVoucherSuccess.
 */
package com.bellavio.aeon.customer.ui.voucher;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherContract extends BaseContract {

    public interface View extends BaseView {
        void onGetScorePerVoucherSuccess(List<PriceVoucherResponse> types);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getScorePerVoucher();
    }
}
