/*
 * Looks up a staff member by code and deactivates a batch of vouchers at one store.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.DeactiveVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.StaffInfoResponse;

import java.util.List;

public interface UseCaseUseVoucher extends BaseUseCase {
    void getStaffInfo(String staffCode, DataCallBack<StaffInfoResponse> callback);

    /**
     * The vouchers are passed as a list of strings, so one call covers several vouchers at a
     * single store id.
     */
    void deactiveVoucher(int storeID, List<String> lstVoucher, DataCallBack<DeactiveVoucherResponse> callback);
}
