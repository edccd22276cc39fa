/*
 * Validates the typed passwords, ignores new requests while isLoadingData is set, then sends both
 * encoded to the change-password use case while a loading indicator shows. Results arriving while
 * the view is missing or stopped are not lost: the callbacks set changePasswordSuccess or
 * changePasswordError and save the code and message. onViewStart replays them once the view is
 * back, clearing each flag only after delivery. checkPassword first asks the API's checkPass
 * endpoint and, on success, continues into the same changePassword path.
 */
package com.bellavio.aeon.customer.ui.account.password.change;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseChangePassword;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.extension.Validation;

import java.util.HashMap;

import javax.annotation.Nonnull;

/**
 * The presenter control change password screen
 */
public class ChangePasswordPresenter extends BaseAppPresenter<ChangePasswordContract.View, UseCaseChangePassword>
        implements ChangePasswordContract.Presenter<ChangePasswordContract.View> {

    /**
     * Pending-result flags; each stays true until the matching doOn method reaches a started view.
     */
    boolean changePasswordSuccess = false;
    boolean changePasswordError = false;

    /**
     * Last error kept so a replay from onViewStart reports the same code and message.
     */
    int errorCode = 0;
    String errorMessage = "";

    /**
     * Execute change password use case
     *
     * @param currentPassword
     * @param newPassword
     */
    @Override
    public void changePassword(String currentPassword, @Nonnull String newPassword) {

        // Validate fields
        if (!isValidFields(currentPassword, newPassword)) return;

        // Api change password is loading to server
        if (isLoadingData == true) return;

        // Start api call begin now -> Show loading screen
        showLoading(true);

        // Call change password use case
        getUseCase().changePassword(
                EncodeUtils.encodePassWord(currentPassword),
                EncodeUtils.encodePassWord(newPassword),
                new DataCallBack<ProfileResponse>() {
                    @Override
                    public void onSuccess(ProfileResponse response, String message) {
                        // The flag is set before delivery so that, if the view is stopped now,
                        // onViewStart can deliver the success later.
                        hideLoading();
                        changePasswordSuccess = true;
                        doOnChangePasswordSuccess();
                    }

                    @Override
                    public void onError(Throwable t, String message, int code) {
                        hideLoading();
                        changePasswordError = true;
                        doOnChangePasswordError(code, message);
                    }

                    // A forced logout is reported as an error with code 401 and an empty message,
                    // which the fragment maps to its wrong-current-password text.
                    @Override
                    public void onNeedLogout() {
                        hideLoading();
                        changePasswordError = true;
                        doOnChangePasswordError(401, "");
                    }
                });
    }

    @Override
    public void checkPassword(String currentPassword, String newPassword) {

        HashMap<String, String> params = new HashMap<>();
        params.put("password", currentPassword);
        params.put("new_password", newPassword);

        // The raw, unencoded passwords go to this check; only the follow-up changePassword call
        // encodes them.
        DataProvider.provideApi().checkPass(params, new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data, String message) {
                changePassword(currentPassword, newPassword);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                if (getView() == null) return;
                getView().showMessage(message);
            }

        });

    }

    /**
     * Check valid for current password & new password
     *
     * @param currentPassword
     * @param newPassword
     */
    private boolean isValidFields(String currentPassword, String newPassword) {

        // Check current password not exists
        // Exist mean: current password is required field with length >= 8
        if (currentPassword.length() < 8) {
            // A current password shorter than 8 characters, such as the 7-character "abcd123",
            // ends validation here; with no view or a stopped view the failure is dropped
            // silently.
            if (getView() == null) return false;
            if (isViewStop()) return false;

            getView().onCurrentPasswordEmpty();
            return false;
        }

        // Check new password same as current password -> show error
        if (newPassword.equals(currentPassword)) {
            // Exact, case-sensitive match: "Secret12" against "Secret12" fails here, while
            // "secret12" would pass on to the format check.
            if (getView() == null || isViewStop()) return false;
            getView().onSamePassword();
            return false;
        }

        // A true result from the format validator counts as a rejected new password.
        if (Validation.INSTANCE.checkValidationPassWord(newPassword)) {
            if (getView() == null) return false;
            getView().onPasswordLetterSpecial();
            return false;
        }

        return true;
    }

    // checking New Password Format
    // Số, chữ hoa, chữ thường
    private boolean isPasswordValidCase(String data) {

        boolean num = false;
        boolean up = false;
        boolean low = false;

        for (int i = 0; i < data.length(); i++) {

            char c = data.charAt(i);

            if (Character.isDigit(c)) {
                num = true;
            } else if (Character.isUpperCase(c)) {
                up = true;
            } else if (Character.isLowerCase(c)) {
                low = true;
            }
        }

        return num && up && low;

    }

    private void doOnChangePasswordSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        // Reached only with a live, started view; the flag is cleared last so a stopped view keeps
        // the result pending.
        hideLoading();
        getView().onChangePasswordSuccess();
        changePasswordSuccess = false;
    }

    private void doOnChangePasswordError(int errorCode, String errorMessage) {
        // The code and message are saved before the view checks so a later replay has them.
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        if (getView() == null) return;
        if (isViewStop()) return;
        hideLoading();
        getView().onChangePasswordError(errorCode, errorMessage);
        changePasswordError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays any result that arrived while the view was gone or stopped.
        if (changePasswordSuccess) doOnChangePasswordSuccess();
        if (changePasswordError) doOnChangePasswordError(errorCode, errorMessage);
    }
}
