/*
 * Reads the member profile and updates either the avatar or the other fields, each delivering a
 * ProfileResponse through the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;

public interface UseCaseProfile extends BaseUseCase {
    void getProfile(DataCallBack<ProfileResponse> callback);

    /**
     * The avatar is passed as an image URL string, not as image data.
     */
    void updateAvatar(String imageURL, DataCallBack<ProfileResponse> callback);

    void updateProfile(ProfileUpdateParam profileUpdateParam, DataCallBack<ProfileResponse> callBack);
}
