/*
 * Drives the mailer registration screen. It fetches the mailer type list and the user's profile
 * through the use case, validates and submits a profile update, and passes each outcome to the
 * view. Each result is stored in fields along with a pending flag. If the view is null or stopped,
 * the flag stays set and onViewStart delivers the result later, clearing the flag once the view
 * has it. updateProfile depends on a successful getProfile, because the request copies the id, the
 * object version and any unchanged fields from the stored profile.
 */
package com.bellavio.aeon.customer.ui.home.mailer.register;

import android.text.TextUtils;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.profile.ProfileUpdateParam;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterMailer;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.DateUtils;

import java.util.List;

public class RegisterMailerPresenter extends BaseAppPresenter<RegisterMailerContract.View, UseCaseRegisterMailer>
        implements RegisterMailerContract.Presenter<RegisterMailerContract.View> {

    /**
     * Pending-delivery flags: each is set when its result arrives and cleared only after the view
     * has been told.
     */
    private boolean isGetProfileSuccess;
    private boolean isUpdateProfileError;
    private boolean isUpdateProfileSuccess;
    private boolean isGetDataError;
    private boolean isGetListMailerSuccess;
    /**
     * Holds the profile from getProfile, later replaced by the response of each successful update;
     * updateProfile does nothing while it is null.
     */
    private ProfileResponse profileResponse;
    private List<StaticPageResponse> listMailerResponse;
    /**
     * Error details are kept here so onViewStart can resend them after the view restarts.
     */
    private String errorMessageGetData = "";
    private int errorCode = 0;
    private int errorCodeUpdateProfile = 0;

    @Override
    public void getMailerList() {
        showLoading(false);
        // super.onError keeps DataCallBack's own error handling before the error is recorded for
        // the view.
        getUseCase().getListQuestionRegister(handleCallBackSilence(false, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> data, String title) {
                isGetListMailerSuccess = true;
                doOnGetMailerListSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                isGetDataError = true;
                doOnGetDataError(code, message);
            }
        }));
    }

    @Override
    public void getProfile() {
        // No loading indicator is shown here. This request shares isGetDataError and the single
        // stored code and message with getMailerList, so a later error overwrites an earlier one.
        getUseCase().getProfile(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse profileResponse, String message) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(profileResponse);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                isGetDataError = true;
                doOnGetDataError(code, message);
            }
        }));
    }

    @Override
    public void updateProfile(String passportId, String fullName, int genderInt, String phoneNumber,
                              String country, String birthDay, String email, String houseNumber, String street,
                              String ward, String district, String city, List<String> listMailer) {
        // While isLoadingData is set the call is ignored, so repeated taps do not send overlapping
        // updates.
        if (isLoadingData)
            return;
        // Without a loaded profile there is no id or object version to send.
        if (profileResponse == null) {
            return;
        }
        if (!(isValidateInput(email, listMailer)))
            return;
        showLoading(true);
        // Each field falls back to the stored profile when its argument is null. Gender uses -1 as
        // the keep-existing value, and mailers also fall back when the list is empty. For example,
        // street "A" with a null ward sends street "A" and the profile's current ward.
        ProfileUpdateParam request = new ProfileUpdateParam();
        request.id = profileResponse.id;
        request.address = houseNumber == null ? profileResponse.address : houseNumber;
        request.street = street == null ? profileResponse.street : street;
        request.ward = ward == null ? profileResponse.ward : ward;
        request.district = district == null ? profileResponse.district : district;
        request.city = city == null ? profileResponse.city : city;
        request.email = email == null ? profileResponse.email : email;
        // A null context is passed to DateUtils.getISODateSimple when the view is gone.
        request.dateOfBirth = birthDay == null ? profileResponse.dateOfBirth :
                DateUtils.getISODateSimple(getView() == null ? null : getView().getContext(), birthDay);
        request.nationality = country == null ? profileResponse.nationality : country;
        request.gender = genderInt == -1 ? profileResponse.gender : genderInt;
        request.fullName = fullName == null ? profileResponse.fullName : fullName;
        request.passport = passportId == null ? profileResponse.passport : passportId;
        request.phoneNumber = phoneNumber == null ? profileResponse.phoneNumber : phoneNumber;
        // objectVersion is never taken from the arguments, only from the last profile loaded or
        // saved.
        request.objectVersion = profileResponse.objectVersion;
        request.mailers = listMailer == null || listMailer.isEmpty() ? profileResponse.mailers : listMailer;

        // Only onSuccess is overridden, so errors from this request go through handleCallBack and
        // DataCallBack's default handling rather than onUpdateProfileError.
        getUseCase().updateProfile(request, handleCallBack(true, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse profileResponse, String message) {
                isUpdateProfileSuccess = true;
                // Storing the returned profile makes the next update start from its values and
                // object version.
                RegisterMailerPresenter.this.profileResponse = profileResponse;
                onUpdateProfileSuccess();
            }
        }));
    }

    /**
     * Checks run only when both email and the selection are non-null. Validation fails with code
     * 18 when the selection holds 0003 and the email is empty. It fails with code 14 when a
     * non-empty email fails CommonUtils.isEmailValid. For example, email "" with selection [0003]
     * gives code 18, while email "" with an empty selection passes.
     */
    private boolean isValidateInput(String email, List<String> listMailerSelected) {
        //Check tick Email, but not input email
        if (email != null && listMailerSelected != null) {
            if (!isIncludeEmailWithMailer(listMailerSelected, email)) {
                doOnUpdateProfileError(18);
                return false;
            } else {//Check email valid
                if (!TextUtils.isEmpty(email) && !CommonUtils.isEmailValid(email)) {
                    doOnUpdateProfileError(14);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The caller guarantees listSelected is non-null. The check fails only if some entry equals
     * 0003 (ignoring case) and the email is null or empty.
     */
    private boolean isIncludeEmailWithMailer(List<String> listSelected, String email) {
        if (listSelected.isEmpty()) {
            return true;
        }
        for (String item : listSelected) {
            if (item.equalsIgnoreCase("0003")) { //kiem tra Email co duoc bo qua khong
                if (TextUtils.isEmpty(email)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The code is recorded before the view check. hideLoading and delivery happen only when the
     * view exists and is not stopped.
     */
    private void doOnUpdateProfileError(int errorCode) {
        isUpdateProfileError = true;
        this.errorCodeUpdateProfile = errorCode;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        hideLoading();
        getView().onUpdateProfileError(errorCodeUpdateProfile);
        isUpdateProfileError = false;
    }

    /**
     * Code and message are stored before the view check so a stopped view can receive them later.
     */
    private void doOnGetDataError(int code, String message) {
        this.errorCode = code;
        this.errorMessageGetData = message;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetDataError(errorCode, errorMessageGetData);
        isGetDataError = false;
    }

    /**
     * Sends the stored profileResponse, which the update callback has already replaced with the
     * server's response.
     */
    private void onUpdateProfileSuccess() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onUpdateProfileSuccess(profileResponse);
        isUpdateProfileSuccess = false;
    }

    /**
     * The list is cached even when the view cannot take it yet, so a replay has data to send.
     */
    private void doOnGetMailerListSuccess(List<StaticPageResponse> listResponse) {
        listMailerResponse = listResponse;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetMailerTypeListSuccess(listResponse);
        isGetListMailerSuccess = false;
    }

    private void onGetProfileSuccess(ProfileResponse profileResponse) {
        this.profileResponse = profileResponse;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetProfileSuccess(this.profileResponse);
        isGetProfileSuccess = false;
    }

    /**
     * Pending results are resent in this order: mailer list, profile, update success, data error.
     * Each helper clears its flag only on delivery, so a result reaches the view once.
     */
    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetListMailerSuccess) {
            doOnGetMailerListSuccess(listMailerResponse);
        }
        if (isGetProfileSuccess) {
            onGetProfileSuccess(profileResponse);
        }
        if (isUpdateProfileSuccess) {
            onUpdateProfileSuccess();
        }
        if (isGetDataError) {
            doOnGetDataError(errorCode, errorMessageGetData);
        }
    }
}
