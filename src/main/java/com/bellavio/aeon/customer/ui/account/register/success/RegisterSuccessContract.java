/*
 * Declares the empty View and Presenter interfaces for the registration-complete screen, which its
 * fragment and presenter implement.
 */
package com.bellavio.aeon.customer.ui.account.register.success;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

/**
 *
 * Register Success
 */
public class RegisterSuccessContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }
}
