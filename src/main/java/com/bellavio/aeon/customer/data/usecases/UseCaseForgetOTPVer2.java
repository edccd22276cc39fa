/*
 * Declares requesting an OTP and checking one. getOtp takes an int status and a String value,
 * while checkOtp takes a device id and the OTP text.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPCheckResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;

public interface UseCaseForgetOTPVer2 extends BaseUseCase {

    void getOtp(int sttOtp, String valueTemp, DataCallBack<OTPResponse> mDataCallBack);

    void checkOtp(String deviceId, String dataOTP, DataCallBack<OTPCheckResponse> mDataCallBack);
}
