/*
 * Declares the web content screen's view and presenter interfaces, which add no methods to the
 * base contract types they extend.
 */
package com.bellavio.aeon.customer.ui.webcontent;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class WebContentContract extends BaseContract {

    public interface View extends BaseView {
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
    }
}
