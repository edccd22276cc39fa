/*
 * Runs the profile screen's work against UseCaseProfile and holds the last profile returned. Each
 * result is delivered only while a view is attached and not stopped. Otherwise a pending flag
 * stays set and onViewStart replays the result. Avatar upload chains async steps: read the image
 * Uri into bytes, resize, Base64-encode, then send. updateProfile builds its request from the
 * stored profile, so it does nothing until a profile has been loaded.
 */
package com.bellavio.aeon.customer.ui.other.profile;

import android.content.Context;
import android.net.Uri;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseProfile;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.data.FileUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.views.ImageUtils;

public class ProfilePresenter extends BaseAppPresenter<ProfileContract.View, UseCaseProfile>
        implements ProfileContract.Presenter<ProfileContract.View> {

    /**
     * Latest server copy of the profile; updateProfile takes its id, objectVersion, mailers and
     * the fields not passed in from here.
     */
    private ProfileResponse profileResponse;

    /**
     * Each flag marks a result not yet handed to the view; it is set when the result arrives and
     * cleared only after the view callback runs.
     */
    private boolean isGetProfileError;
    private boolean isGetProfileSuccess;
    private boolean isUpdateAvatarSuccess;
    private boolean isUpdateProfileSuccess;

    public ProfilePresenter() {
        super();
    }

    @Override
    public void getProfile() {
        showLoading(false);
        // The onSuccess and onError here run through handleCallBack from the base presenter.
        getUseCase().getProfile(true, handleCallBack(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(data);
            }

            @Override
            public void onError(Throwable error, String message, int code) {
                // Runs the base error handling before the screen-specific failure callback.
                super.onError(error, message, code);
                isGetProfileError = true;
                onGetProfileError();
            }
        }));
    }

    /**
     * Leaving the flag set when the view is gone or stopped lets onViewStart deliver the error
     * later.
     */
    private void onGetProfileError() {
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onGetProfileError();
        isGetProfileError = false;
    }

    private void onGetProfileSuccess(ProfileResponse data) {
        // Stored before the view checks so that a replay from onViewStart has the data even if
        // delivery waits.
        profileResponse = data;
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onGetProfileSuccess(profileResponse);
        isGetProfileSuccess = false;
    }

    @Override
    public void updateAvatar(Uri imageUri, Context context) {
        // Drops a second request while one is loading, so uploads never overlap.
        if (isLoadingData) return;
        showLoading(true);
        getDataFromImageUri(imageUri, context);
    }

    private void getDataFromImageUri(Uri imageUri, Context context) {
        // On success the bytes move to resizing; a read failure hides the loader and shows the
        // undefined-error message.
        FileUtils.getDataFromUriAsync(imageUri, context, new FileUtils.GetFileCallBack() {
            @Override
            public void onDone(byte[] data) {
                resizeImageBeforeUpdate(data);
            }

            @Override
            public void onError() {
                hideLoading();
                if (getView() != null)
                    getView().showMessage("", MessageUtils.ERROR_UNDEFINE_CODE);
            }
        });
    }

    private void resizeImageBeforeUpdate(byte[] data) {
        ImageUtils.resizeImageAsync(data, 200, new ImageUtils.ResizeListener() {
            @Override
            public void onDone(byte[] data) {
                // The resized bytes, not the originals, go on to encoding.
                encodeImageDataToBase64(data);
            }
        });
    }

    private void encodeImageDataToBase64(byte[] data) {
        EncodeUtils.encodeBase64Async(data, new EncodeUtils.EncodeListener() {
            @Override
            public void onDone(String base64) {
                // Only the Base64 text goes to the use case for upload.
                doUpdateAvatar(base64);
            }
        });
    }

    private void doUpdateAvatar(String data) {
        getUseCase().updateAvatar(data, handleCallBack(true, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                // The response replaces the stored profile, so the avatar value comes from it.
                profileResponse = data;
                isUpdateAvatarSuccess = true;
                onUpdateAvatarSuccess();
            }
        }));
    }

    private void onUpdateAvatarSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onUpdateAvatarSuccess(profileResponse.avatar);
        isUpdateAvatarSuccess = false;
    }


    @Override
    public void updateProfile(String passportId, String fullName, int gender, String phone,
                              String country, String birthday, String email, String houseNumber,
                              String street, String ward, String district, String city,
                              String mbrIcType) {
        // Both guards return before showLoading, so an ignored call gives the user no sign; a null
        // profile means no load has succeeded yet.
        if (isLoadingData) return;
        if (profileResponse == null) return;
        showLoading(true);
        ProfileUpdateParam profileUpdateParam = new ProfileUpdateParam();
        profileUpdateParam.id = profileResponse.id;
        profileUpdateParam.address = houseNumber == null ? profileResponse.address : houseNumber;
        profileUpdateParam.street = street == null ? profileResponse.street : street;
        profileUpdateParam.ward = ward == null ? profileResponse.ward : ward;
        profileUpdateParam.district = district == null ? profileResponse.district : district;
        profileUpdateParam.city = city == null ? profileResponse.city : city;
        profileUpdateParam.email = email == null ? profileResponse.email : email;
        // The birthday text is turned into an ISO date through DateUtils; with no view attached
        // the context passed is null.
        profileUpdateParam.dateOfBirth = birthday == null ? profileResponse.dateOfBirth :
                DateUtils.getISODateSimple(getView() == null ? null : getView().getContext(), birthday);
        profileUpdateParam.nationality = country == null ? profileResponse.nationality : country;
        profileUpdateParam.gender = gender == -1 ? profileResponse.gender : gender;
        profileUpdateParam.fullName = fullName == null ? profileResponse.fullName : fullName;
        profileUpdateParam.passport = passportId == null ? profileResponse.passport : passportId;
        profileUpdateParam.phoneNumber = phone == null ? profileResponse.phoneNumber : phone;
        // objectVersion and mailers are never taken from the caller; they always come from the
        // last profile received.
        profileUpdateParam.objectVersion = profileResponse.objectVersion;
        profileUpdateParam.mailers = profileResponse.mailers;
        profileUpdateParam.mbrIcType = mbrIcType == null ? profileResponse.getMbrIcType() : mbrIcType;

        getUseCase().updateProfile(profileUpdateParam, handleCallBack(true, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                isUpdateProfileSuccess = true;
                // Storing the response means the next update starts from its objectVersion and
                // fields, not the older copy.
                profileResponse = data;
                onUpdateProfileSuccess();
            }
        }));
    }

    private void onUpdateProfileSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onUpdateProfileSuccess(profileResponse);
        isUpdateProfileSuccess = false;
    }

    /**
     * Replays results that arrived while the view was stopped, in a fixed order: avatar update,
     * profile update, profile load, then load error.
     */
    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isUpdateAvatarSuccess) onUpdateAvatarSuccess();
        if (isUpdateProfileSuccess) onUpdateProfileSuccess();
        if (isGetProfileSuccess) onGetProfileSuccess(profileResponse);
        if (isGetProfileError) onGetProfileError();
    }
}
