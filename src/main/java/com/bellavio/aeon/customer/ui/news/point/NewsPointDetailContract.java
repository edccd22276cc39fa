/*
 * Declares the presenter and view types for the notification detail screen; neither type adds any
 * methods to its base interface.
 */
package com.bellavio.aeon.customer.ui.news.point;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class NewsPointDetailContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

    }

    public interface View extends BaseView {

    }
}
