/*
 * Declares how the registration policy screen talks to its presenter: the presenter fetches the
 * static pages and answers with the policy link or an error.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.policy;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterPolicyV2Contract extends BaseContract {

  public interface View extends BaseView {

    void onGetRegisterStaticSuccess(String linkPolcyPage);

    void onGetError();
  }

  public interface Presenter<V extends RegisterPolicyV2Contract.View> extends BasePresenter<V> {

    void getRegisterStaticPages();
  }

}
