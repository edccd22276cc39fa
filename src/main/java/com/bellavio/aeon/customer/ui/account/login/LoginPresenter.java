/*
 * Validates the phone and password, then sends the login through the use case with the phone
 * converted by PhoneUtils.getSmsNumber and the password encoded. On success it tells the view, but
 * only while the view exists and is not stopped. Otherwise isLoginSuccess stays true, and
 * onViewStart replays the success once the view is back.
 */
package com.bellavio.aeon.customer.ui.account.login;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseLogin;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

public class LoginPresenter extends BaseAppPresenter<LoginContract.View, UseCaseLogin>
        implements  LoginContract.Presenter<LoginContract.View>{

    private String errorMessage;
    private boolean isLoginSuccess = false;
    private boolean isLoginError = false;

    @Override
    public void login(String userName, String password) {
        if(!isValidFields(userName, password))  return;
        // While a request is loading, further taps return here without sending a second login.
        if(isLoadingData) return;

        showLoading(true);
        getUseCase().login(PhoneUtils.getSmsNumber(userName),
                EncodeUtils.encodePassWord(password),
                handleCallBack(true, new DataCallBack<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse data, String message) {
                        isLoginSuccess = true;
                        doOnLoginSuccess();
                    }
                }));

    }

    @Override
    public void saveLanguage(String language) {
        getUseCase().saveLanguage(language, false);
    }


    private void doOnLoginSuccess(){
        if(getView() == null) return;
        if(isViewStop()) return;
        getView().onLoginSuccess();
        // Cleared only after the view was told, so a success that arrives while the view is
        // stopped is not lost.
        isLoginSuccess = false;
    }


    private boolean isValidFields(String userName, String password){
        // Phone lengths from 10 to 12 pass; example: "091234567" (9 characters) is rejected and
        // "0912345678" (10) passes. Both length failures report onPhoneEmpty.
        if(userName.length() < 10){
            if(getView() != null && !isViewStop() ) getView().onPhoneEmpty();
            return false;
        }
        if(userName.length() > 12){
            if(getView() != null && !isViewStop() ) getView().onPhoneEmpty();
            return false;
        }
        // The password is checked only for being empty; it has no length rule here.
        if(password.length() == 0){
            if(getView() != null && !isViewStop() ) getView().onPasswordEmpty();
            return false;
        }

        return true;
    }

    @Override
    public String getSavedUserName() {
        return getUseCase().getSavedUserName();
    }

    @Override
    public void onViewStart() {
        super.onViewStart();

        // Delivers a success that arrived while the view was stopped.
        if(isLoginSuccess) doOnLoginSuccess();

    }
}
