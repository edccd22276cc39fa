/*
 * Declares the view and presenter roles for the notice detail screen; neither adds anything beyond
 * the base view and presenter interfaces.
 */
package com.bellavio.aeon.customer.ui.home.bus.home.note;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class HomeNoteDetailContract extends BaseContract {

    public interface View extends BaseView {

    }

    public interface Presenter<V extends HomeNoteDetailContract.View> extends BasePresenter<V> {

    }
}
