/*
 * Verifies an OTP for a mobile number either as a registration check or as a member check, both
 * answering with OTPCheckResponse. It can also request a registration OTP.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterResponse;

public interface UseCaseRegisterOTP extends BaseUseCase {
    void checkOtp(String mobile, String otp, DataCallBack<OTPCheckResponse> callback);

    void checkOtpMember(String mobile, String otp, DataCallBack<OTPCheckResponse> callback);

    void getOtpRegister(String mobile, DataCallBack<OTPRegisterResponse> callback);
}
