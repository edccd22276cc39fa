/*
 * Declares the calls between the step-3 registration screen and its presenter. The fragment calls
 * getListQuestions to build its choices and checkInputData to validate the form. It calls register
 * with the collected bundle, then login, and each step reports back through the matching View
 * callback.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step3;

import android.os.Bundle;

import com.bellavio.aeon.customer.data.helpers.network.response.auth.RegisterResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class RegisterNewDetailStep3Contract extends BaseContract {

    public interface View extends BaseView {

        void onInputDataError(int errorFlag);

        void onInputDataSuccess();

        void onRegisterSuccess(RegisterResponse response);

        void onRegisterError(int errorFlag);

        void onLoginSuccess();

        void onLoginError();

        void onGetQuestionsListSuccess(List<StaticPageResponse> listQuestions);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * career is the tag value of the selected option, or an empty string. mailer, as the
         * fragment builds it, always holds at least one value.
         */
        void checkInputData(String email, String career, List<String> mailer);

        void register(Bundle data);

        void login(String username, String password);

        void getListQuestions();
    }
}
