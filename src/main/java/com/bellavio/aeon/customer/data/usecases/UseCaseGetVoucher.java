/*
 * Mixes point and voucher fetches, which report through callbacks, with clearCache, which takes no
 * callback. getPointFirstTime and getPoint have identical signatures, and both yield a
 * ProfileResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.GetVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.PriceVoucherResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.VoucherGiftResponse;

import java.util.List;

public interface UseCaseGetVoucher extends BaseUseCase {
    void getPointFirstTime(DataCallBack<ProfileResponse> dataCallBack);
    void getPoint(DataCallBack<ProfileResponse> dataCallBack);
    void getScorePerVoucher(DataCallBack<List<PriceVoucherResponse>> dataCallBack);
    void getVoucherList(DataCallBack<List<GetVoucherResponse>> dataCallBack);
    void getVoucherGiftList(DataCallBack<List<VoucherGiftResponse>> dataCallBack);
    /**
     * Returns void and takes no callback, so any effect it has is not reported back to the caller.
     */
    void clearCache();
}
