/*
 * Validates the password pair, sends both encoded values to the server's check-pass endpoint, and
 * on success tells the view that registration succeeded. Every outcome reaches the fragment only
 * through View callbacks, and each callback is skipped when no view is attached. The fragment
 * calls checkPass only after isPasswordValid returns true.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.pass;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.usecases.UseCaseCreateProfitMember;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.extension.Validation;

import java.util.HashMap;

public class RegisterNewPassPresenter extends BaseAppPresenter<RegisterNewPassContract.View, UseCaseCreateProfitMember> implements RegisterNewPassContract.Presenter<RegisterNewPassContract.View> {

    @Override
    public void doRegisterProfitMember(String phone, String password, String otp) {
        // Goes straight to the success notification; the phone, password and OTP received here are
        // not passed on.
        doOnRegisterSuccess();
    }

    @Override
    public boolean isPasswordValid(String password, String confirmPass) {
        // Checks run in a fixed order and the first failure reports: empty, shorter than 8,
        // composition, then match. For example, "abc" with "abcdefgh" fails the length check;
        // "abcdefgh" with "abcdefgi" gets past length and fails the match check, unless the
        // composition check flags it first.
        if(password.length()==0||confirmPass.length()==0){
            if (getView() != null) {
                getView().onPasswordEmpty();
            }
            return false;
        }else if(password.length() <8 || confirmPass.length() <8) {
            if (getView() != null) {
                getView().onPasswordNotCorrect();
            }
            return false;
        }else if(!(password.length() >= 8 && confirmPass.length() >= 8)) {
            if (getView() != null){
                getView().onPasswordNotCorrect();
            }
            return false;
        }
        else if(Validation.INSTANCE.checkValidationPassWord(password)) {
            if (getView() != null) {
                getView().onPasswordLetterSpecial();
            }
            return false;
        }else if(!password.equals(confirmPass)){
            if (getView() != null) {
                getView().onPasswordNotMatch();
            }
            return false;
        } else{
            return true;
        }
    }

    @Override
    public void checkPass(final String password,final String newPass, final String Phone,final String otpCode) {
        HashMap<String, String> formData = new HashMap<>();
        // Both values go through EncodeUtils.encodePassWord and are sent under the keys password
        // and new_password.
        formData.put("password", EncodeUtils.encodePassWord(password));
        formData.put("new_password", EncodeUtils.encodePassWord(newPass));

        DataProvider.provideApi().checkPass(formData, new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement result, String message) {
                // The plain password is forwarded, not the encoded form sent to the server.
                doRegisterProfitMember(Phone, password,otpCode);

            }

            @Override
            public void onError(Throwable responseThrowable, String message, int errorCode) {
                // The superclass handling runs first, then the server message is shown if a view
                // is still attached.
                super.onError(responseThrowable, message, errorCode);
                if (getView() != null) {
                    getView().showMessage(message);
                }
            }
        });
    }


    private void doOnRegisterSuccess() {
        if (getView() == null)
            return;

        // Skips navigation while the view is stopped, so a late server reply does not switch
        // screens in the background.
        if (isViewStop())
            return;

        getView().onRegisterSuccess();
    }

    @Override
    public void onViewStart() {
        // Adds nothing beyond the superclass start handling.
        super.onViewStart();
    }
}
