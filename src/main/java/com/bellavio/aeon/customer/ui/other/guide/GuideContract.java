/*
 * Declares the guide screen's contract: the presenter fetches static pages, and the view receives
 * either a link URL or an error callback.
 */
package com.bellavio.aeon.customer.ui.other.guide;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class GuideContract extends BaseContract {

    public interface View extends BaseView {
        void onGetGuideSuccess(String linkUrl);
        void onGetError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getGuideStaticPages();
    }

}
