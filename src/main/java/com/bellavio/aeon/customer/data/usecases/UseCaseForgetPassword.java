/*
 * Declares a password request by email that reports through a callback. It also declares a setter
 * and getter for that email string, which return directly with no callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponse;

public interface UseCaseForgetPassword extends BaseUseCase {
    void requestPassword(String email, DataCallBack<ForgetPassResponse> dataCallBack);
    void saveForgotEmail(String email);
    String getForgotEmail();
}
