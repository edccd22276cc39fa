/*
 * Builds the final registration request from the values collected in earlier steps, checks this
 * step's email and mailer input, and runs the register, login and registration-question calls
 * through the use case. Each asynchronous result is first stored in a flag, and where needed in a
 * field holding its payload. If the view is missing or stopped, delivery is skipped and
 * onViewStart delivers the result later; the flag is cleared only once the view has received it.
 * Results from checkInputData go only to a live view and are not kept for later delivery.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3;

import android.os.Bundle;
import android.text.TextUtils;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.auth.RegisterParam;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.LoginResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.data.CommonUtils;
import com.bellavio.aeon.customer.utils.data.DateUtils;
import com.bellavio.aeon.customer.utils.data.EncodeUtils;
import com.bellavio.aeon.customer.utils.functions.PhoneUtils;

import java.util.List;

public class RegisterNewDetailStep3Presenter
        extends BaseAppPresenter<RegisterNewDetailStep3Contract.View, UseCaseRegisterDetail>
        implements RegisterNewDetailStep3Contract.Presenter<RegisterNewDetailStep3Contract.View> {

    /**
     * Pending-result flags: each is set when a result arrives and cleared only after the view has
     * received it, so onViewStart can deliver results that arrived while the view was stopped.
     */
    private boolean isRegisterSuccess;
    private boolean isRegisterError;
    /**
     * Code passed to onRegisterError; it stays set alongside isRegisterError so a later delivery
     * shows the same code, such as 19 for a missing store.
     */
    private int registerErrorCode;
    private RegisterResponse registerResponse;
    private boolean isLoginSuccess;
    private boolean isLoginError;
    private boolean isGetQuestionSucess;
    /**
     * Question list kept for later delivery; it still holds the last response after
     * isGetQuestionSucess is cleared.
     */
    private List<StaticPageResponse> questions;

    @Override
    public void register(Bundle parse) {
        // Each field is read from the bundle by a fixed key; the phone goes through
        // PhoneUtils.getSmsNumber and the password is encoded before both go into the request.
        RegisterParam param = new RegisterParam();
        param.phoneNumber = PhoneUtils.getSmsNumber(parse.getString("BUNDLE_PHONE"));
        param.password = EncodeUtils.encodePassWord(parse.getString("BUNDLE_PASSWORD"));
        param.fullName = parse.getString("BUNDLE_NAME");
        param.passport = parse.getString("BUNDLE_ID_CARD");
        param.mbrIcType = parse.getString("BUNDLE_TYPE_ID");
        param.nationality = parse.getString("BUNDLE_COUNTRY");
        // With no view, a null context is passed to stringToDate; the parsed date is then
        // reformatted with getISODateSimple.
        String date = DateUtils.
                getISODateSimple(DateUtils.stringToDate(getView() == null ? null : getView().getContext(), parse.getString("BUNDLE_DATE_OF_BIRTH")));
        param.dateOfBirth = date;
        // A missing gender defaults to 1; a missing store code defaults to -1, which the check
        // below rejects.
        param.gender = parse.getInt("BUNDLE_GENDER", 1);
        param.city = parse.getString("BUNDLE_CITY");
        param.ward = parse.getString("BUNDLE_WARD");
        param.district = parse.getString("BUNDLE_DISTRICT");
        param.address = parse.getString("BUNDLE_ADDRESS");
        param.email = parse.getString("BUNDLE_EMAIL");
        param.careerCode = parse.getString("BUNDLE_JOB");
        param.mailers = parse.getStringArrayList("BUNDLE_MAILERS");
        param.store = parse.getInt("BUNDLE_STORE_CODE", -1);
        param.refer_code = parse.getString("BUNDLE_REFERRAL_CODE");
        param.otp = parse.getString("BUNDLE_OTP");
        // no store selected
        if(param.store == -1){
            // Returns before showLoading, so no request is sent and the view gets register error
            // 19.
            doRegisterError(19);
            return;
        }

        showLoading(true);
        getUseCase().register(param, handleCallBack(true, new DataCallBack<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response, String message) {
                isRegisterSuccess = true;
                registerResponse = response;
                doRegisterSuccess(response);
            }
        }));
    }

    @Override
    public void checkInputData(String email, String targetJob, List<String> mailerList) {
        if (isValidateInput(email, mailerList)) {
            doStep3Success();
        }
    }

    @Override
    public void onViewStart() {
        // Stored results are delivered in a fixed order: register success, login success, login
        // error, question list, then register error; each helper clears its own flag only after
        // the view receives the result.
        super.onViewStart();
        if (isRegisterSuccess) {
            doRegisterSuccess(registerResponse);
        }
        if (isLoginSuccess) {
            doOnLoginSuccess();
        }
        if (isLoginError) {
            doOnLoginError();
        }

        if(isGetQuestionSucess){
            doOnGetQuestionsSuccess(questions);
        }

        if(isRegisterError){
            doRegisterError(registerErrorCode);
        }
    }

    /**
     * kiem tra du lieu dau vao
     */
    private boolean isValidateInput(String email, List<String> mailerList) {
        // The mailer rule is checked before the email format. An empty email with mailer "0003"
        // gives 18, a non-empty malformed email gives 14, and an empty email with no "0003" mailer
        // passes.
        if (!isIncludeEmailWithMailer(mailerList, email)) {
            doStep3Error(18);
            return false;
        }

        if (!TextUtils.isEmpty(email) && (!CommonUtils.isEmailValid(email))) {
            doStep3Error(14);
            return false;
        }

        return true;
    }


    // mailer "0003" requires an email address
    private boolean isIncludeEmailWithMailer(List<String> listMailers, String email) {
        if (listMailers.isEmpty()) {
            return true;
        } else {
            // Example: ["0001", "0003"] with email "" returns false; the same list with any
            // non-empty email returns true. Matching ignores case.
            for (String code : listMailers) {
                if (code.equalsIgnoreCase("0003")) {
                    if (TextUtils.isEmpty(email)) {
                        return false;
                    }
                }
            }
            return true;
        }
    }


    private void doStep3Success() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // No flag is kept here, so a success reached while the view is stopped is not shown later.
        getView().onInputDataSuccess();
    }

    private void doStep3Error(int errorCode) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // Hides the loading indicator before reporting the error code.
        hideLoading();
        getView().onInputDataError(errorCode);
    }

    private void doRegisterSuccess(RegisterResponse response) {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onRegisterSuccess(response);
        // Cleared only after delivery; if the view was missing or stopped, the flag stays set for
        // onViewStart.
        isRegisterSuccess = false;
    }





    /**
     * The error is recorded before the view checks, so a stopped view still gets it through
     * onRegisterError on its next start.
     */
    private void doRegisterError(int errorCode){
        isRegisterError = true;
        registerErrorCode = errorCode;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        hideLoading();
        getView().onRegisterError(errorCode);
        isRegisterError = false;
    }



    @Override
    public void login(String phone, String password) {
        // Phone and password get the same conversion as in register before they are sent.
        showLoading(true);
        getUseCase().login(PhoneUtils.getSmsNumber(phone), EncodeUtils.encodePassWord(password), handleCallBack(true, new DataCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response, String message) {
                isLoginSuccess = true;
                doOnLoginSuccess();
            }

            @Override
            public void onError(Throwable error, String message, int errorCode) {
                // The base error handling runs first, then the error is flagged so it reaches the
                // view now or when it next starts.
                super.onError(error, message, errorCode);
                isLoginError = true;
                doOnLoginError();
            }
        }));
    }

    private void doOnLoginError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onLoginError();
        isLoginError = false;
    }

    private void doOnLoginSuccess() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onLoginSuccess();
        isLoginSuccess = false;
    }

    @Override
    public void getListQuestions() {
        showLoading(true);
        getUseCase().getListQuestionRegister(handleCallBack(true, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String message) {
                isGetQuestionSucess = true;
                doOnGetQuestionsSuccess(response);
            }
        }));
    }

    private void doOnGetQuestionsSuccess(List<StaticPageResponse> response){
        // Stored before the view checks so that a later delivery from onViewStart has the list.
        questions = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetQuestionsListSuccess(questions);
        isGetQuestionSucess = false;
    }
}
