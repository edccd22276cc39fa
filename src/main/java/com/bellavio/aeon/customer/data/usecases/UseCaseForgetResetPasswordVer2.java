/*
 * Inherits from both BaseUseCase and UseCaseLogin, and adds a reset call taking a device id, an
 * OTP and a new password.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponseVer2;

public interface UseCaseForgetResetPasswordVer2 extends BaseUseCase, UseCaseLogin {
    void forgetPasswordVer2(String deviceID, String otp, String password, DataCallBack<ForgetPassResponseVer2> mDataCallBack);
}
