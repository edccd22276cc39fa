/*
 * Declares fetching voucher history for a phone number string, reported as a
 * HistoryVoucherResponse through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.HistoryVoucherResponse;

public interface UseCaseHistoryVoucher extends BaseUseCase {
    void getVoucherHistory(String phone, DataCallBack<HistoryVoucherResponse> dataCallBack);
}
