/*
 * Declares the mailer screen's view and presenter interfaces. The view has only a success
 * callback, so failures must also arrive as a link, which may be empty.
 */
package com.bellavio.aeon.customer.ui.home.mailer;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class MailerContract extends BaseContract {

    public interface View extends BaseView {
        void onGetMailerSuccess(String link);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getMailerStaticPages();
    }
}
