/*
 * Updates and reads the member profile and loads the registration question list, and it also
 * exposes the UseCaseLogin operations. The profile calls use the same ProfileResponse type as
 * UseCaseProfile, so the same response handling applies.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;

import java.util.List;

public interface UseCaseRegisterMailer extends BaseUseCase, UseCaseLogin {
    void updateProfile(ProfileUpdateParam profileUpdateParam, DataCallBack<ProfileResponse> callback);

    void getListQuestionRegister(DataCallBack<List<StaticPageResponse>> callback);

    void getProfile(DataCallBack<ProfileResponse> callback);
}
