/*
 * Contract for the welcome screen. Its View adds no callbacks, and its Presenter only stores the
 * language the user picks.
 */
package com.bellavio.aeon.customer.ui.account.welcomev2;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class WelcomeV2Contract extends BaseContract {
    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void saveLanguage(String lang);
    }
}
