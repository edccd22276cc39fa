/*
 * Empty MVP contract for the navigation popup; its view and presenter interfaces add nothing
 * beyond BaseView and BasePresenter and only tie the fragment to its presenter type.
 */
package com.bellavio.aeon.customer.ui.popup.directional;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupNavigationContract extends BaseContract {
    public interface View extends BaseView {
    }

    public interface Presenter<V extends PopupNavigationContract.View> extends BasePresenter<V> {

    }
}
