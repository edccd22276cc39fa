/*
 * Defines the FAQ screen contract: the presenter fetches the FAQ link, and the view receives
 * either its URL or an error signal.
 */
package com.bellavio.aeon.customer.ui.other.support.question;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class QuestionContract extends BaseContract {
    public interface View extends BaseView {

        void onGetFAQSuccess(String url);

        void onGetError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getFAQ();
    }
}
