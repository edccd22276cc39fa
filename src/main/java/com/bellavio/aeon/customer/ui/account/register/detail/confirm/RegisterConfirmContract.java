/*
 * Declares empty Presenter and View interfaces for the confirm dialog, so it can join the base
 * presenter/view wiring without adding any calls.
 */
package com.bellavio.aeon.customer.ui.account.register.detail.confirm;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterConfirmContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> { }

    public interface View extends BaseView { }
}
