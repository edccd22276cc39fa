/*
 * Checks a mobile number under an integer type chosen by the caller, and the result comes back as
 * an OTPRegisterV2Response.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPRegisterV2Response;

public interface UseCaseRegisterV2 extends BaseUseCase {
    void checkPhoneNumber(String mobile, int type, DataCallBack<OTPRegisterV2Response> callback);
}
