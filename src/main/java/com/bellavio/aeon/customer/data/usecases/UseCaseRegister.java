/*
 * Requests a registration OTP for a mobile number and passes the response to the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;

public interface UseCaseRegister extends BaseUseCase {
    void getOtpRegister(String mobile, DataCallBack<OTPRegisterResponse> callback);
}
