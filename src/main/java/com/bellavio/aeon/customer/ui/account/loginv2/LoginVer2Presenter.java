/*
 * Checks and submits login credentials and requests OTPs for the login view, reporting back
 * through the contract's View callbacks. Each callback into the view first checks that the view
 * exists and is not stopped. A login success that arrives while the view is stopped is kept in
 * isLoginSuccess and delivered again from onViewStart. A login error with NEED_OTP_CODE turns into
 * an onNeedOtp prompt, and any other error is shown as a message.
 */
package com.bellavio.aeon.customer.ui.account.loginv2;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.OTPResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseLoginVer2;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.functions.MessageUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

public class LoginVer2Presenter extends BaseAppPresenter<LoginVer2Contract.View, UseCaseLoginVer2>
        implements LoginVer2Contract.Presenter<LoginVer2Contract.View> {

    private String errorMessage;
    /**
     * Set when login succeeds and cleared only after the view has received onLoginSuccess, so a
     * success during a stopped view waits for onViewStart.
     */
    private boolean isLoginSuccess = false;
    private boolean isLoginError = false;

    @Override
    public void login(final String username, final String password) {
        // Validation runs before the isLoadingData check, so bad input is still reported while a
        // request is in flight, while a repeat login during loading is ignored.
        if (!isValidFields(username, password)) return;
        if (isLoadingData) return;
        showLoading(true);
        // The phone goes through PhoneUtils.getSmsNumber and the password through
        // EncodeUtils.encodePassWord before they reach the use case.
        getUseCase().login(PhoneUtils.getSmsNumber(username), EncodeUtils.encodePassWord(password), handleCallBackSilence(true, new DataCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String message) {
                isLoginSuccess = true;
                doOnLoginSuccess();
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                if (code == MessageUtils.NEED_OTP_CODE) {
                    onNeedOtp(getView().getContext().getString(com.bellavio.aeon.customer.R.string.error_device_message));
                } else getView().showMessage(message, code);
            }
        }));
    }

    @Override
    public void getOtp(String phoneNumber) {
        showLoading(true);
        DataProvider.provideApi().getOTP(4, phoneNumber, handleCallBack(true, new DataCallBack<OTPResponse>() {
            @Override
            public void onSuccess(OTPResponse response, String message) {
                if (getView() == null) return;
                if (isViewStop()) return;
                getView().onGetOtpSuccess();
            }
        }));
    }

    @Override
    public void saveLanguage(final String lang) {
        getUseCase().saveLanguage(lang, false);
    }

    private void doOnLoginSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onLoginSuccess();
        isLoginSuccess = false;
    }

    /**
     * Length is checked on the phone string as passed in: "0912345678" (10 characters) up to 12
     * characters passes, while 9 or 13 fail through onPhoneEmpty, and an empty password fails
     * through onPasswordEmpty. If the view is gone or stopped it still returns false, but without
     * a callback.
     */
    private boolean isValidFields(final String userName, final String password) {
        if (userName.length() < 10) {
            if (getView() == null || isViewStop()) return false;
            getView().onPhoneEmpty();
            return false;
        }
        if (userName.length() > 12) {
            if (getView() == null || isViewStop()) return false;
            getView().onPhoneEmpty();
            return false;
        }

        if (password.length() == 0) {
            if (getView() == null || isViewStop()) return false;
            getView().onPasswordEmpty();
            return false;
        }

        return true;
    }

    private void onNeedOtp(String msg) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onNeedOtp(msg);
    }

    @Override
    public String getSavedUserName() {
        return getUseCase().getSavedUserName();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isLoginSuccess) doOnLoginSuccess();
    }
}
