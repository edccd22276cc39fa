/*
 * Resets the password for a mobile number and passes on both the password and its re-entry for
 * checking further along.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ResetPassResponse;

public interface UseCaseResetPassword extends BaseUseCase {
    void resetPassword(String mobile, String password, String reenterPassword, DataCallBack<ResetPassResponse> callback);
}
