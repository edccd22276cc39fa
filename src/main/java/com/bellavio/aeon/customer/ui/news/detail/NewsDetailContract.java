/*
 * Declares the news-detail contract: the presenter is asked for a notification body by reference
 * id, and it answers the view with either the body text or an error that carries no details.
 */
package com.bellavio.aeon.customer.ui.news.detail;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class NewsDetailContract extends BaseContract {


    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getBody(String refId);
    }


    public interface View extends BaseView {

        void onGetBodySuccess(String response);

        void onGetBodyError();
    }
}
