/*
 * Declares two OTP requests with the same int and String inputs. The forgot-password variant
 * reports an untyped Object through its callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;

public interface UseCaseForgetPasswordVer2 extends BaseUseCase {

    void getOtp(int sttOtp, String valueTemp, DataCallBack<OTPResponse> mDataCallBack);

    void getOtpWithForgotPassword(int sttOtp, String valueTemp, DataCallBack<Object> mDataCallBack);
}
