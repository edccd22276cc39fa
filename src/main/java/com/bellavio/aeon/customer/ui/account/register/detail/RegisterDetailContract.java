/*
 * Declares the detailed registration step as a view/presenter pair. Through it the presenter
 * checks an existing member card, submits the full registration, loads questions, stores and
 * location, and logs in. Results come back through the View callbacks, which mostly come in
 * success and error pairs; onGetQuestionsListSuccess has no error counterpart declared here.
 */
package com.bellavio.aeon.customer.ui.account.register.detail;

import android.content.Context;

import com.bellavio.aeon.customer.data.helpers.network.response.auth.MemberInforResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class RegisterDetailContract extends BaseContract {

    public interface View extends BaseView {
        void onCheckInfoError(int time);

        void onCheckInfoSuccess(MemberInforResponse response);

        void onRegisterSuccess();

        void onRegisterError(int time);

        void onGetQuestionsListSuccess (List<StaticPageResponse> listQuestions);

        void onGetStoreSuccess(List<Branch> listStores);

        void onGetStoreError();

        //handle login
        void onLoginSuccess();

        void onLoginError();

    }

    /**
     * V is bound to RegisterDetailContract.View, so an implementation can call every callback
     * declared above on its attached view.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void checkMemberInfo(String cardNumber, String birthday);

        /**
         * Arguments are positional and most are Strings, so swapping two still compiles. Callers
         * must keep this exact order. sex, kenh and indexStore are the only non-String parameters.
         */
        void register(String cardNumber, String personalID, String fullName, int sex, String phone, String pass, String nationality,
                      String birthOfDate, String email, String addressLine1, String addressLine2, String ward, String district, String province,
                      String reference, List<String > kenh, Integer indexStore);

        void getListQuestions(Context mContext);

        void getListStore(String provinceCode);

        //handle get location
        void getLocation(Context mContext);

        //handle login
        void login(String cardNumber, String phone);

    }
}
