/*
 * Ties the gift voucher screen to its presenter. The view receives either the fetched list or an
 * error notice. The presenter exposes a single call, getVoucherList, that starts the fetch.
 */
package com.bellavio.aeon.customer.ui.voucher.gift;

import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class VoucherGiftContract extends BaseContract {

    public interface View extends BaseView {
        void onGetVoucherListSuccess(List<VoucherGiftResponse> list);

        void onGetVoucherListError();
    }

    public interface Presenter<V extends VoucherGiftContract.View> extends BasePresenter<V> {
        void getVoucherList();
    }
}
