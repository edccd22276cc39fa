/*
 * Declares the view and presenter for the registration policy screen. The presenter fetches the
 * static pages, and the view receives either the policy page link or an error.
 */
package com.bellavio.aeon.customer.ui.account.register.policy;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterPolicyContract extends BaseContract {
    public interface View extends BaseView{

        void onGetRegisterStaticSuccess(String webLink);
        void onGetError();

    }

    public interface Presenter<T extends View> extends BasePresenter<T>{

        void getRegisterStaticPages();

    }
}
