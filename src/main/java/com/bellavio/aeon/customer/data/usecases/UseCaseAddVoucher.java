/*
 * Voucher contract with methods to request an OTP for a phone, check an OTP, add a voucher by type
 * and imsi, and read the saved user name.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.voucher.AddVoucherResponse;

public interface UseCaseAddVoucher extends BaseUseCase {
    void getOtp(int type, String phone, DataCallBack<OTPResponse> callback);

    void checkOtp(String phone, String otp, DataCallBack<OTPCheckResponse> callback);

    void addVoucher(int type, String imsi, DataCallBack<AddVoucherResponse> callback);

    String getSavedUserName();
}
