/*
 * Declares a password change that takes the old and new password strings and reports a
 * ProfileResponse through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public interface UseCaseChangePassword extends BaseUseCase {
    void changePassword(String oldPass, String newPass, DataCallBack<ProfileResponse> dataCallBack);
}
