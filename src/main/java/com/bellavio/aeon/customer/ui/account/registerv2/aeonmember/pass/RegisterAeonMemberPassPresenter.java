/*
 * Runs the password step in two network calls. checkPass sends both encoded passwords to the check
 * endpoint, and only on success does doRegisterProfitMember create the member through the use case
 * with the encoded password. A success is recorded in isLoginSuccess and delivered to the view
 * only while it is attached and not stopped; otherwise onViewStart delivers it later.
 * isPasswordValid does the local checks and reports the first failure to the view.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.aeonmember.pass;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.ProfitMemberResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseCreateProfitMember;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;

import java.util.HashMap;

public class RegisterAeonMemberPassPresenter extends BaseAppPresenter<RegisterAeonMemberPassContract.View, UseCaseCreateProfitMember>
        implements RegisterAeonMemberPassContract.Presenter<RegisterAeonMemberPassContract.View> {

    /**
     * Pending-success flag: set when registration succeeds and cleared once the view has received
     * onRegisterSuccess.
     */
    private boolean isLoginSuccess = false;

    @Override
    public void doRegisterProfitMember(String phone, String password, String otp_code) {
        // A request already in flight makes repeated calls return without sending another one.
        if (isLoadingData) return;
        showLoading(true);
        getUseCase().createProfitMember(phone, EncodeUtils.encodePassWord(password), otp_code, handleCallBack(true, new DataCallBack<ProfitMemberResponse>() {
            @Override
            public void onSuccess(ProfitMemberResponse data, String message) {
                isLoginSuccess = true;
                doOnRegisterSuccess();
            }
        }));
    }

    @Override
    public boolean isPasswordValid(String password, String confirmPassword) {
        // The empty check comes before the equality check, so "" and "abc" reports empty rather
        // than a mismatch.
        if (password.length() == 0 || confirmPassword.length() == 0) {
            if (getView() != null) {
                getView().onPasswordEmpty();
            }
            return false;
        } else if (!password.equals(confirmPassword)) {
            if (getView() != null) {
                getView().onPasswordNotMatch();
            }
            return false;
        } else return true;
    }

    @Override
    public void checkPass(String pass, String new_pass, String phone, String otp) {
        HashMap<String, String> maps = new HashMap<>();
        // Both fields are encoded the same way as the password later sent to registration.
        maps.put("password", EncodeUtils.encodePassWord(pass));
        maps.put("new_password", EncodeUtils.encodePassWord(new_pass));
        DataProvider.provideApi().checkPass(maps, new DataCallBack<JsonElement>() {

            @Override
            public void onSuccess(JsonElement response, String message) {
                // Registration reuses the raw password, which doRegisterProfitMember encodes again
                // itself.
                doRegisterProfitMember(phone, pass, otp);
            }

            @Override
            public void onError(Throwable throwable, String message, int typeError) {
                super.onError(throwable, message, typeError);
                if (getView() != null) {
                    // On failure the server's message is shown and registration is not attempted.
                    getView().showMessage(message);
                }
            }
        });
    }

    private void doOnRegisterSuccess() {
        // With no view or a stopped view the flag stays set, so the result is not lost.
        if (getView() == null) return;
        if (isViewStop()) {
            return;
        }
        getView().onRegisterSuccess();
        // Cleared only after delivery, so a later onViewStart does not navigate to the success
        // screen twice.
        isLoginSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isLoginSuccess) {
            doOnRegisterSuccess();
        }
    }
}
