/*
 * Declares the empty view and presenter interfaces that tie the success dialog fragment to its
 * presenter through the base contract types.
 */
package com.bellavio.aeon.customer.ui.popup.success;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupSuccessContract extends BaseContract {
    public interface View extends BaseView{
    }
    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
