/*
 * Validates the entered passwords, requests the reset through the use case and delivers results to
 * the view. Validation runs its checks in a fixed order and reports only the first failure. A
 * successful reset sets isResetSuccess; the view is notified at once if it exists and is not
 * stopped, otherwise the flag stays set and onViewStart delivers it later. Login follows the same
 * delivery pattern with isLoginSuccess, and checkPassword asks the API to check the pair before
 * starting the reset.
 */
package com.bellavio.aeon.customer.ui.account.passwordv2.reset;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ForgetPassResponseVer2;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseForgetResetPasswordVer2;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.extension.Validation;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import java.util.HashMap;

public class ForgetResetPasswordVer2Presenter extends BaseAppPresenter<ForgetResetPasswordVer2Contract.View, UseCaseForgetResetPasswordVer2> implements ForgetResetPasswordVer2Contract.Presenter<ForgetResetPasswordVer2Contract.View> {

    /**
     * Pending reset result: set on success and cleared only after onResetSuccess has reached a
     * started view.
     */
    private boolean isResetSuccess = false;

    @Override
    public void doResetProfitMember(final String phone, final String pass, String otp) {
        // Ignores further requests while a load is in progress, so repeated Done taps send one
        // reset.
        if (isLoadingData) {
            return;
        }
        showLoading(true);
        // Only the password is encoded with EncodeUtils; phone and OTP are sent as received.
        getUseCase().forgetPasswordVer2(phone, EncodeUtils.encodePassWord(pass), otp, handleCallBack(true, new DataCallBack<ForgetPassResponseVer2>() {
            @Override
            public void onSuccess(ForgetPassResponseVer2 response, String message) {
                isResetSuccess = true;
                doOnResetSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                isResetSuccess = false;
                doOnResetError();
            }
        }));
    }

    private void doOnResetError() {
        getView().onResetError();
    }

    @Override
    public boolean isPasswordValid(String newPass, String confirmPass) {
        // Order decides which error shows: for "abc" and "abcd" the length check fails first, so
        // onPasswordNotCorrect appears rather than onPasswordNotMatch.
        if (newPass.length() == 0 || confirmPass.length() == 0) {
            if (getView() != null) {
                getView().onPasswordEmpty();
            }
            return false;
        }
        // Each field needs at least 8 characters; "abcdefg" has 7 and fails here.
        if (newPass.length() < 8 || confirmPass.length() < 8) {
            if (getView() != null) {
                getView().onPasswordNotCorrect();
            }
            return false;
        }
        if (!newPass.equals(confirmPass)) {
            if (getView() != null) {
                getView().onPasswordNotMatch();
            }
            return false;
        }
        // Only confirmPass is checked, since by now it equals newPass; a true result from
        // checkValidationPassWord rejects the password.
        if (Validation.INSTANCE.checkValidationPassWord(confirmPass)) {
            if (getView() != null) {
                getView().onPasswordLetterSpecial();
            }
            return false;
        }
        return true;
    }

    @Override
    public void checkPassword(final String pass, String confirmPass, final String phone, final String otp) {
        // Both values are encoded before sending, under the keys "password" and "new_password".
        HashMap<String, String> map = new HashMap<>();
        map.put("password", EncodeUtils.encodePassWord(pass));
        map.put("new_password", EncodeUtils.encodePassWord(confirmPass));
        DataProvider.provideApi().checkPass(map, new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement response, String message) {
                // The raw password is passed on because doResetProfitMember encodes it itself.
                doResetProfitMember(phone, pass, otp);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                getView().showMessage(message);
            }
        });
    }

    private boolean isLoginSuccess = false;
    private boolean isLoginFalse = false;

    @Override
    public void login(String phone, String pass) {
        showLoading(true);
        // Unlike the reset call, the phone is converted with PhoneUtils.getSmsNumber before login.
        getUseCase().login(
                PhoneUtils.getSmsNumber(phone),
                EncodeUtils.encodePassWord(pass),
                handleCallBack(true, new DataCallBack<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response, String message) {
                        isLoginSuccess = true;
                        doOnLoginSuccess();
                    }
                })
        );
    }

    private void doOnLoginSuccess() {
        // With no view or a stopped view, delivery is skipped and isLoginSuccess stays true.
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onLoginSuccess();
        isLoginSuccess = false;
    }

    private void doOnResetSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onResetSuccess();
        // Cleared only after delivery, so onViewStart neither loses a pending result nor delivers
        // it twice.
        isResetSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Deliver a reset result that arrived while the view was stopped
        if (isResetSuccess) {
            doOnResetSuccess();
        }
    }
}
